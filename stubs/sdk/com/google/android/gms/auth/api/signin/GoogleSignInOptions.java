// Stand-in for Google sign-in (see GoogleSignIn.java): keeps what the app asks for.
package com.google.android.gms.auth.api.signin;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class GoogleSignInOptions {
    @NonNull
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(null, false);

    @Nullable
    private final String serverClientId;
    private final boolean emailRequested;

    private GoogleSignInOptions(@Nullable String serverClientId, boolean emailRequested) {
        this.serverClientId = serverClientId;
        this.emailRequested = emailRequested;
    }

    public static final class Builder {
        @Nullable
        private String serverClientId;
        private boolean emailRequested;

        public Builder(@NonNull GoogleSignInOptions options) {
            this.serverClientId = options.serverClientId;
            this.emailRequested = options.emailRequested;
        }

        @NonNull
        public Builder requestIdToken(@NonNull String serverClientId) {
            // Stores any id without a check, unlike the Google sign-in builder, which rejects an
            // empty id or a second, different one.
            this.serverClientId = serverClientId;
            return this;
        }

        @NonNull
        public Builder requestEmail() {
            this.emailRequested = true;
            return this;
        }

        @NonNull
        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(serverClientId, emailRequested);
        }
    }
}
