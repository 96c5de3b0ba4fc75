// Stand-in for Facebook login (see login/LoginManager.java): the token a login hands back.
package com.facebook;

import androidx.annotation.NonNull;

public final class AccessToken {
    @NonNull
    private final String token;

    public AccessToken(@NonNull String token) {
        this.token = token;
    }

    @NonNull
    public String getToken() {
        return token;
    }
}
