// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging): the real AAR
// resolves, but it needs the real play-services-tasks/-base, which would clash with the project's
// Google Sign-In and Tasks stand-ins. The service is started with com.google.firebase.MESSAGING_EVENT
// intents; a message in the intent's extras is handed to onMessageReceived, a "token" extra to
// onNewToken, and "message_type" "deleted_messages" to onDeletedMessages. Nothing is received from
// outside.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onDeletedMessages() {
    }

    public void onNewToken(String token) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getExtras() != null) {
            if (intent.hasExtra("token")) {
                onNewToken(intent.getStringExtra("token"));
            } else if ("deleted_messages".equals(intent.getStringExtra("message_type"))) {
                onDeletedMessages();
            } else {
                onMessageReceived(new RemoteMessage(intent.getExtras()));
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
