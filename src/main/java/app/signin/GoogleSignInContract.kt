package app.signin

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient as a_2

/**
 * Contract for Google Sign-In activity result.
 * Builds the sign-in intent for the client's mode and turns the result
 * intent into a task holding the signed-in account.
 */
class GoogleSignInContract(
    private val googleSignInClient: a_2
) : ActivityResultContract<Int, Task<GoogleSignInAccount>?>() {

    override fun createIntent(context: Context, input: Int): Intent {
        // play-services-auth's intent for the client (GoogleSignInContract.library.kt).
        val intent = googleSignInClient.signInIntent
        // The caller's input travels with the intent as the "input" extra.
        return intent.putExtra("input", input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Task<GoogleSignInAccount>? {
        if (resultCode == Activity.RESULT_OK) {
            // play-services-auth's reading of the result (GoogleSignInContract.library.kt).
            return GoogleSignIn.getSignedInAccountFromIntent(intent)
        }
        // Any result code other than RESULT_OK gives null, not a failed task.
        return null
    }
}
