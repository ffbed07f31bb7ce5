// Stand-in for Firebase Cloud Messaging's RemoteMessage (com.google.firebase:firebase-messaging), whose
// messages come from Google's servers, which cannot be reached here. Built, as FCM builds it, from the extras
// of the delivery intent: new RemoteMessage(bundle). getData() holds the String extras other than FCM's own
// ("google.*", "gcm.*", "from", "message_type", "collapse_key"); getNotification() is non-null when the
// bundle carries notification keys ("gcm.n.title", "gcm.n.body", "gcm.n.image", "gcm.n.tag", or the older
// "gcm.notification." prefix).
package com.google.firebase.messaging;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    private final Bundle bundle;

    public RemoteMessage(@NonNull Bundle bundle) {
        this.bundle = bundle;
    }

    @NonNull
    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                    && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                data.put(key, (String) value);
            }
        }
        return data;
    }

    @Nullable
    public Notification getNotification() {
        for (String key : bundle.keySet()) {
            if (key.startsWith("gcm.n.") || key.startsWith("gcm.notification.")) return new Notification(bundle);
        }
        return null;
    }

    public static class Notification {
        private final String title;
        private final String body;
        private final String imageUrl;
        private final String tag;

        Notification(Bundle bundle) {
            title = param(bundle, "title");
            body = param(bundle, "body");
            imageUrl = param(bundle, "image");
            tag = param(bundle, "tag");
        }

        private static String param(Bundle bundle, String name) {
            String value = bundle.getString("gcm.n." + name);
            return value != null ? value : bundle.getString("gcm.notification." + name);
        }

        @Nullable public String getTitle() { return title; }

        @Nullable public String getBody() { return body; }

        @Nullable public Uri getImageUrl() { return TextUtils.isEmpty(imageUrl) ? null : Uri.parse(imageUrl); }

        @Nullable public String getTag() { return tag; }
    }
}
