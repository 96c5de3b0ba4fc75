// Stand-in for Google sign-in (see GoogleSignIn.java): a signed-in Google account with its e-mail and ID token.
package com.google.android.gms.auth.api.signin;

import androidx.annotation.Nullable;

public final class GoogleSignInAccount {
    @Nullable
    private final String email;
    @Nullable
    private final String idToken;

    public GoogleSignInAccount(@Nullable String email, @Nullable String idToken) {
        this.email = email;
        this.idToken = idToken;
    }

    @Nullable
    public String getEmail() {
        return email;
    }

    @Nullable
    public String getIdToken() {
        return idToken;
    }
}
