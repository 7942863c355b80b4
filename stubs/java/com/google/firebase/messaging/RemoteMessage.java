// Stand-in for Firebase Cloud Messaging's RemoteMessage (see FirebaseMessagingService.java): a
// message read from a Bundle the way FCM delivers it, the notification part under the "gcm.n."
// keys (title, body, icon, image), the data part as the other string entries.
package com.google.firebase.messaging;

import android.net.Uri;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String && !key.startsWith("gcm.") && !key.startsWith("google.") && !key.equals("from")) {
                data.put(key, (String) value);
            }
        }
        return data;
    }

    public Notification getNotification() {
        return bundle.containsKey("gcm.n.title") || bundle.containsKey("gcm.n.body") ? new Notification(bundle) : null;
    }

    public static class Notification {
        private final Bundle bundle;

        Notification(Bundle bundle) {
            this.bundle = bundle;
        }

        public String getTitle() {
            return bundle.getString("gcm.n.title");
        }

        public String getBody() {
            return bundle.getString("gcm.n.body");
        }

        public String getIcon() {
            return bundle.getString("gcm.n.icon");
        }

        public Uri getImageUrl() {
            String image = bundle.getString("gcm.n.image");
            return image == null ? null : Uri.parse(image);
        }
    }
}
