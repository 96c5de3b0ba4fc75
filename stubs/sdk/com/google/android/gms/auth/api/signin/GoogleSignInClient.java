// Stand-in for Google sign-in (see GoogleSignIn.java): signing out completes at once.
package com.google.android.gms.auth.api.signin;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignInClient {
    GoogleSignInClient(@NonNull GoogleSignInOptions options) {
    }

    @NonNull
    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }
}
