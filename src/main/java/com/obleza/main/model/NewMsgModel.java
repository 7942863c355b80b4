/*
 * Holds a new-message reply with a hasNewMsg flag and a userSecret, and offers getNewMsg, which
 * calls NewMsgService.fetchNewMsg.
 */
package com.obleza.main.model;

import app.util.CommonUtils;
import app.util.ChannelUtilsKt;
import app.api.NewMsgService;
import app.net.ServiceFactory;

public class NewMsgModel {
    public String success;
    public String msg;
    public MsgModel data;

    public static class MsgModel {
        public boolean hasNewMsg;
        public String userSecret;
    }

    /**
     * Passes the device id, the fixed platform string "mobile-android" and the channel. The call's
     * return value is neither kept nor returned.
     */
    public static void getNewMsg() {
        ServiceFactory.instance.createService(NewMsgService.class).fetchNewMsg(CommonUtils.getDeviceId(),
                "mobile-android", ChannelUtilsKt.getChannel()
        );
    }
}
