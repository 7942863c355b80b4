/*
 * Turns Firebase Cloud Messaging messages that carry a notification payload into a local
 * notification, and only logs those without one. A videoId in the data payload decides what a tap
 * opens. A positive id opens VideoDetailActivity with that id. No data payload, or an id of zero
 * or less, opens SplashActivity. The notification's title, body, icon and image URL are then
 * passed to PushNotifications, which uses its image variant only when a URL is present.
 */
package com.obleza.main.messaging;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.obleza.main.SplashActivity;
import com.obleza.main.VideoDetailActivity;

import n.i.a.e;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Any exception is caught below, so nothing is shown for that message. One example is a
        // NumberFormatException from a videoId that is not a number.
        try {
            Log.e("push", "Message onMessageReceived");
            if (remoteMessage.getNotification() != null) {  // 使用通知栏消息进行推送
                RemoteMessage.Notification notification = remoteMessage.getNotification();
                long videoId = 0;   //传入的视屏id
                // Check if message contains a data payload.
                if (remoteMessage.getData().size() > 0) {
                    // If there is data but no non-empty videoId, the method returns and posts no
                    // notification. If there is no data at all, videoId stays 0.
                    String videoStr = (String) remoteMessage.getData().get("videoId");
                    if (!TextUtils.isEmpty(videoStr)) {
                        videoId = Long.parseLong(videoStr);
                    } else {    //没获取到videoId
                        return;
                    }
                }
                Context context = getApplicationContext();
                if (null == context) {
                    return;
                }
                PendingIntent pendingIntent;
                //如果传入的视屏id大于0则跳转到详情 否则启动应用
                if (videoId > 0) {
                    // 6 = Log.ERROR
                    e.a.b(6, null, "跳转详情", new Object[0]);
                    Intent intent = new Intent(context, VideoDetailActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the
                    // application context, not from an activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("videoId", videoId);
                    // FLAG_IMMUTABLE meets the rule on Android 12 and later that each
                    // PendingIntent must state its mutability. FLAG_UPDATE_CURRENT makes a
                    // matching existing PendingIntent take this intent's videoId extra.
                    pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                } else {
                    e.a.b(6, null, "启动app", new Object[0]);
                    Intent intent = new Intent(context, SplashActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                }
                final String title = notification.getTitle();
                final String body = notification.getBody();
                final String icon = notification.getIcon();
                final String imgUrl = notification.getImageUrl() != null ? notification.getImageUrl().toString() : null;
                // A null or empty image URL posts the text only; otherwise the image is shown too.
                if (TextUtils.isEmpty(imgUrl)) {
                    PushNotifications.show(context, pendingIntent, title, body, icon);
                } else {
                    PushNotifications.showWithImage(context, pendingIntent, title, body, icon, imgUrl);
                }
            } else {
                e.a.b(6, null, "onMessageReceived: 1", new Object[0]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNewToken(String s) {
    }

    @Override
    public void onDeletedMessages() {
    }

}
