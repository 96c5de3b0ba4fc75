// Stand-in for Firebase Crashlytics (see com/google/firebase/FirebaseApp.java): writes the non-fatal exceptions and
// the breadcrumb messages the app reports to the log, and keeps them.
package com.google.firebase.crashlytics;

import android.util.Log;

import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";
    private static FirebaseCrashlytics instance;

    /** The exceptions recorded so far. */
    private final List<Throwable> recorded = Collections.synchronizedList(new ArrayList<>());

    public static synchronized FirebaseCrashlytics getInstance() {
        FirebaseApp.getInstance();
        if (instance == null) instance = new FirebaseCrashlytics();
        return instance;
    }

    public void recordException(Throwable throwable) {
        if (throwable == null) return;
        recorded.add(throwable);
        Log.w(TAG, "Non-fatal exception", throwable);
    }

    public void log(String message) {
        Log.i(TAG, message);
    }

    public List<Throwable> getRecordedExceptions() {
        return new ArrayList<>(recorded);
    }
}
