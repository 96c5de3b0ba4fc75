// Stand-in for Google sign-in (play-services-auth), which is not served here: it hands out a client that
// signs out at once; no Google service is reached. The sign-in activity's answer names the Google account picked
// on it (the "authAccount" extra, as Android's account picker names it); its ID token is "google-id-token:<e-mail>",
// which the backend stand-in reads the e-mail from as the real backend asks Google.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    private GoogleSignIn() {}

    @NonNull
    public static GoogleSignInClient getClient(@NonNull Activity activity, @NonNull GoogleSignInOptions options) {
        return new GoogleSignInClient(options);
    }

    /** The account a sign-in activity returned; without one (cancelled, nothing answered) the task fails. */
    @NonNull
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(@Nullable Intent data) {
        String email = data == null ? null : data.getStringExtra("authAccount");
        if (email == null) return Tasks.forException(new ApiException(new Status(CommonStatusCodes.SIGN_IN_REQUIRED)));
        return Tasks.forResult(new GoogleSignInAccount(email, "google-id-token:" + email));
    }
}
