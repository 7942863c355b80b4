package com.obleza.main.model;

import n.f.c.r.j;
import app.util.d;
import app.api.h;
import app.net.c;

public class NewMsgModel {
    public String success;
    public String msg;
    public MsgModel data;

    public static class MsgModel {
        public boolean hasNewMsg;
        public String userSecret;
    }

    /**
     * Returns nothing, so whatever the call yields is not handed back to callers.
     */
    public static void getNewMsg() {
        c.e.a(h.class).a(j.j0(),
                "mobile-android", d.a()
        );
    }
}
