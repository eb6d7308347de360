// Stand-in for Firebase (RemoteMessage): a push message read from its extras; only the
// notification's body is read by the app.
package com.google.firebase.messaging;

import android.os.Bundle;

public class RemoteMessage {
    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    /** Null when the message carries no notification payload. */
    public Notification getNotification() {
        return bundle.containsKey("gcm.notification.body") ? new Notification(bundle) : null;
    }

    /**
     * Only the body is kept here, whereas Firebase's Notification also carries the title and other
     * fields.
     */
    public static class Notification {
        private final String body;

        Notification(Bundle bundle) {
            this.body = bundle.getString("gcm.notification.body");
        }

        public String getBody() {
            return body;
        }
    }
}
