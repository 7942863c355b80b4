/*
 * Handles every broadcast it receives by logging a debug message and asking ARouter to open the
 * download detail route. The intent's contents are never read.
 */
package com.sollano.briteria.phone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;

public final class NotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("Receiver", "NotificationReceiver");
        ARouter.getInstance().build("/dl_activity/download_detail").navigation();
    }
}
