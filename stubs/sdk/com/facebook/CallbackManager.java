// Stand-in for Facebook login (facebook-login), which is not served here: see login/LoginManager.java.
package com.facebook;

import androidx.annotation.NonNull;

/** Ties a login to the callback registered for it. */
public interface CallbackManager {
    final class Factory {
        private Factory() {}

        @NonNull
        public static CallbackManager create() {
            return new CallbackManager() {};
        }
    }
}
