// Stand-in for Facebook login (see LoginManager.java).
package com.facebook.login;

import androidx.annotation.NonNull;

import com.facebook.AccessToken;

/**
 * Carries only the token, not Facebook's granted or denied permission sets.
 */
public final class LoginResult {
    @NonNull
    private final AccessToken accessToken;

    public LoginResult(@NonNull AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    @NonNull
    public AccessToken getAccessToken() {
        return accessToken;
    }
}
