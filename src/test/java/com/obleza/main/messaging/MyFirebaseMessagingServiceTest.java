/*
 * Checks that the messaging service turns each incoming notification message into a posted
 * notification whose tap target depends on the message data. A message with a numeric videoId
 * should open the video detail screen with that id as a long extra. A message without one should
 * open the splash screen. Both messages go straight into onMessageReceived, and every posted
 * notification is then read back from Robolectric's shadow notification manager.
 */
package com.obleza.main.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.obleza.main.SplashActivity;
import com.obleza.main.VideoDetailActivity;
import com.obleza.tv.AppTest;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class MyFirebaseMessagingServiceTest extends AppTest {

    /** A notification message with a numeric videoId opens the detail screen, one without opens the splash; both immutable. */
    @Test
    public void notificationOpensDetailOrSplash() {
        // Robolectric builds and creates the service, so onMessageReceived is called directly here
        // rather than through a message delivery.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(message("42"));
        service.onMessageReceived(message(null));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Map<String, Intent> opens = new HashMap<>();
        for (Notification posted : shadowOf(manager).getAllNotifications()) {
            assertTrue(shadowOf(posted.contentIntent).isImmutable());
            Intent intent = shadowOf(posted.contentIntent).getSavedIntent();
            // The map is keyed by target class: if both notifications opened the same screen it
            // would hold one entry, and the size check below would fail.
            opens.put(intent.getComponent().getClassName(), intent);
        }
        assertEquals(2, opens.size());
        // The data carries "42" as a string, but the detail intent must hold it as the long 42;
        // the 0 default would show if the extra were missing.
        assertEquals(42L, opens.get(VideoDetailActivity.class.getName()).getLongExtra("videoId", 0));
        assertTrue(opens.containsKey(SplashActivity.class.getName()));
    }

    private static RemoteMessage message(String videoId) {
        Bundle bundle = new Bundle();
        // The gcm.n. keys make the bundle a notification message with a title and a body, as
        // RemoteMessage reads them.
        bundle.putString("gcm.n.title", "New episode");
        bundle.putString("gcm.n.body", "Episode 2 is out");
        if (videoId != null) {
            bundle.putString("videoId", videoId);
        }
        return new RemoteMessage(bundle);
    }
}
