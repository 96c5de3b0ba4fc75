// Stand-in for Google sign-in (see GoogleSignIn.java): signing out completes at once.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;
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

    /** The intent that starts Google's sign-in activity, which whoever picks an account answers (a test, the launcher's google step). */
    @NonNull
    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }
}
