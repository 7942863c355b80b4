package com.sollano.briteria.phone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import n.a.a.a.c.a;

public final class NotificationReceiver extends BroadcastReceiver {
    /**
     * The intent is never read; every broadcast opens the same download detail route.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("Receiver", "NotificationReceiver");
        a.b().a("/dl_activity/download_detail").navigation();
    }
}
