// Stand-in for Facebook login (facebook-login), which is not served here: a login opens no Facebook page;
// right after the caller's turn on the main thread it succeeds with a fixed stand-in token, reported to the
// callback registered on the same CallbackManager.
package com.facebook.login;

import android.os.Handler;
import android.os.Looper;

import androidx.activity.result.ActivityResultRegistryOwner;
import androidx.annotation.NonNull;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;
import java.util.Map;
import java.util.WeakHashMap;

public class LoginManager {
    /** The token every stand-in login hands back. */
    public static final String STAND_IN_TOKEN = "stand-in-facebook-user";

    private static LoginManager instance;

    private final Map<CallbackManager, FacebookCallback<LoginResult>> callbacks = new WeakHashMap<>();

    @NonNull
    public static synchronized LoginManager getInstance() {
        if (instance == null) instance = new LoginManager();
        return instance;
    }

    public void logIn(@NonNull ActivityResultRegistryOwner activityResultRegistryOwner,
                      @NonNull CallbackManager callbackManager,
                      @NonNull Collection<String> permissions) {
        // Posted, so a callback registered right after this call still receives the result.
        new Handler(Looper.getMainLooper()).post(() -> {
            FacebookCallback<LoginResult> callback;
            synchronized (callbacks) {
                callback = callbacks.get(callbackManager);
            }
            if (callback != null) callback.onSuccess(new LoginResult(new AccessToken(STAND_IN_TOKEN)));
        });
    }

    public void registerCallback(@NonNull CallbackManager callbackManager, @NonNull FacebookCallback<LoginResult> callback) {
        synchronized (callbacks) {
            callbacks.put(callbackManager, callback);
        }
    }
}
