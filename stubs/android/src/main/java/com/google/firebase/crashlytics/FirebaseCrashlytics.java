// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), whose reports go to Google's
// servers, which cannot be reached here. log(message) and setUserId(id) go to logcat (tag
// "FirebaseCrashlytics"), each log line with the user id set last, which a report would carry.
package com.google.firebase.crashlytics;

import android.util.Log;

import androidx.annotation.NonNull;

public class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private volatile String userId;

    private FirebaseCrashlytics() {
    }

    @NonNull
    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void log(@NonNull String message) {
        Log.i(TAG, "[user " + userId + "] " + message);
    }

    public void setUserId(@NonNull String identifier) {
        userId = identifier;
        Log.i(TAG, "user id: " + identifier);
    }
}
