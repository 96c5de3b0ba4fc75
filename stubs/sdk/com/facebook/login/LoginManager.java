// Stand-in for Facebook login (facebook-login), which is not served here: a login opens no Facebook page;
// right after the caller's turn on the main thread it succeeds for the Facebook user of this device
// (STAND_IN_EMAIL) with the token "facebook-token:<e-mail>", reported to the callback registered on the same
// CallbackManager. The backend stand-in reads the e-mail from the token as the real backend asks Facebook.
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
    /** The e-mail of the Facebook user every stand-in login signs in. */
    public static final String STAND_IN_EMAIL = "facebook.user@example.com";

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
            if (callback != null) callback.onSuccess(new LoginResult(new AccessToken("facebook-token:" + STAND_IN_EMAIL)));
        });
    }

    public void registerCallback(@NonNull CallbackManager callbackManager, @NonNull FacebookCallback<LoginResult> callback) {
        synchronized (callbacks) {
            callbacks.put(callbackManager, callback);
        }
    }
}
