// Stand-in for Google sign-in (play-services-auth), which is not served here: it hands out a client that
// signs out at once; no Google service is reached.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;

import androidx.annotation.NonNull;

public final class GoogleSignIn {
    private GoogleSignIn() {}

    @NonNull
    public static GoogleSignInClient getClient(@NonNull Activity activity, @NonNull GoogleSignInOptions options) {
        return new GoogleSignInClient(options);
    }
}
