/*
 * show and showWithImage build the same base notification in builder, and post delivers it.
 * showWithImage first fetches and decodes the picture on the calling thread, so it blocks there.
 * Any failure in that step is caught, and the notification is posted without the picture. Each
 * post creates the channel again on API 26 and up, then notifies under a fresh id, so no post
 * replaces an earlier one.
 */
package com.obleza.main.messaging;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.obleza.tv.R;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Posts the notification of a push message: its title and body, opening the given PendingIntent
 * when tapped; the small icon is the drawable the message names, else the app's logo. With an
 * image link the picture is shown expanded (without it if it can't be read).
 */
public final class PushNotifications {
    /**
     * The builder and the channel created in post use the same id, so notifications land in this
     * channel.
     */
    public static final String CHANNEL_ID = "push";
    /**
     * The seed is the current time cut to an int. incrementAndGet gives each post the next id, and
     * the ids may wrap to negative values.
     */
    private static final AtomicInteger NEXT_ID = new AtomicInteger((int) System.currentTimeMillis());

    private PushNotifications() {
    }

    public static void show(Context context, PendingIntent intent, String title, String body, String icon) {
        post(context, builder(context, intent, title, body, icon));
    }

    public static void showWithImage(Context context, PendingIntent intent, String title, String body, String icon, String imageUrl) {
        NotificationCompat.Builder builder = builder(context, intent, title, body, icon);
        // A null or malformed link throws here and is caught below, so only the picture is lost.
        try (InputStream in = new URL(imageUrl).openStream()) {
            Bitmap picture = BitmapFactory.decodeStream(in);
            // decodeStream returns null for data it can't decode. The notification then keeps its
            // text-only style.
            if (picture != null) {
                // This replaces the BigTextStyle set in builder, so the expanded view shows the
                // picture rather than the long body.
                builder.setLargeIcon(picture).setStyle(new NotificationCompat.BigPictureStyle().bigPicture(picture));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        post(context, builder);
    }

    private static NotificationCompat.Builder builder(Context context, PendingIntent intent, String title, String body, String icon) {
        // getIdentifier returns 0 when no drawable has that name. A missing or unknown name then
        // falls back to the logo.
        int iconId = icon == null ? 0 : context.getResources().getIdentifier(icon, "drawable", context.getPackageName());
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(iconId != 0 ? iconId : R.drawable.ic_logo)
                .setContentTitle(title)
                .setContentText(body)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                .setContentIntent(intent)
                .setAutoCancel(true);
    }

    private static void post(Context context, NotificationCompat.Builder builder) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26 on. Creating the channel again with the same id does not
        // add a second one.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, context.getString(R.string.push_channel_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        manager.notify(NEXT_ID.incrementAndGet(), builder.build());
    }
}
