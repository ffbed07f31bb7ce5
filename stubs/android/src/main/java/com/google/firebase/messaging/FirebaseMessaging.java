// Stand-in for Firebase Cloud Messaging's FirebaseMessaging (com.google.firebase:firebase-messaging), whose
// token and topics live on Google's servers, which cannot be reached here. getInstance() serves the running
// application (found as FirebaseInitProvider would find it, without a google-services config). The
// registration token is made once (random, in FCM's "<installation id>:APA91b<...>" form) and kept on the
// device in the SharedPreferences file "com.google.firebase.messaging" (key "token"), as FCM keeps it; the
// subscribed topics are kept there too (key "topics"). Tasks are real play-services-tasks Tasks; a topic
// name FCM would refuse fails its task with IllegalArgumentException.
package com.google.firebase.messaging;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;

public class FirebaseMessaging {
    private static final String PREFS = "com.google.firebase.messaging";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_TOPICS = "topics";
    private static final Pattern TOPIC_NAME = Pattern.compile("[a-zA-Z0-9-_.~%]{1,900}");

    @SuppressLint("StaticFieldLeak")
    private static FirebaseMessaging instance;

    private final Context application;
    private final SharedPreferences prefs;

    private FirebaseMessaging(Context application) {
        this.application = application;
        this.prefs = application.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    @NonNull
    public static synchronized FirebaseMessaging getInstance() {
        Context app = currentApplication();
        if (instance == null || instance.application != app) instance = new FirebaseMessaging(app);
        return instance;
    }

    @NonNull
    public Task<String> getToken() {
        synchronized (prefs) {
            String token = prefs.getString(KEY_TOKEN, null);
            if (token == null) {
                token = randomBase64(16) + ":APA91b" + randomBase64(105);
                prefs.edit().putString(KEY_TOKEN, token).apply();
            }
            return Tasks.forResult(token);
        }
    }

    @NonNull
    public Task<Void> subscribeToTopic(@NonNull String topic) {
        return changeTopic(topic, true);
    }

    @NonNull
    public Task<Void> unsubscribeFromTopic(@NonNull String topic) {
        return changeTopic(topic, false);
    }

    private Task<Void> changeTopic(String topic, boolean subscribe) {
        if (topic == null || !TOPIC_NAME.matcher(topic).matches()) {
            return Tasks.forException(new IllegalArgumentException("Invalid topic name: " + topic
                    + " does not match the allowed format [a-zA-Z0-9-_.~%]{1,900}."));
        }
        synchronized (prefs) {
            Set<String> topics = new HashSet<>(prefs.getStringSet(KEY_TOPICS, new HashSet<>()));
            if (subscribe) topics.add(topic);
            else topics.remove(topic);
            prefs.edit().putStringSet(KEY_TOPICS, topics).apply();
        }
        return Tasks.forResult(null);
    }

    private static String randomBase64(int bytes) {
        byte[] random = new byte[bytes];
        new SecureRandom().nextBytes(random);
        return Base64.encodeToString(random, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    private static Context currentApplication() {
        Context app = null;
        try {
            app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException ignored) {
        }
        if (app == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
        }
        return app;
    }
}
