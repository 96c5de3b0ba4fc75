package app.signin

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import common.strings.StringConstants
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import hf.g_2
import mc.a_2
import mc.b_2
import nc.j_2

/**
 * Contract for Google Sign-In activity result.
 * Builds the sign-in intent for the client's mode and turns the result
 * intent into a task holding the signed-in account.
 */
class GoogleSignInContract(
    private val googleSignInClient: a_2
) : ActivityResultContract<Int, Task<GoogleSignInAccount>?>() {

    override fun createIntent(context: Context, input: Int): Intent {
        val clientMode = googleSignInClient.c()
        // Mode 0 is rejected before any intent is built.
        if (clientMode == 0) throw NullPointerException()
        
        val clientOptions = googleSignInClient.d
        val clientContext = googleSignInClient.a
        
        // Modes are shifted down by one. Mode 3 gives the app-auth fallback intent, mode 4 gives
        // the plain intent, and every other mode gives the NO_IMPL action.
        val intent = when (clientMode - 1) {
            2 -> {
                val options3 = clientOptions as GoogleSignInOptions
                j_2.a.b("getFallbackSignInIntent()")
                j_2.a(clientContext, options3).apply {
                    action = "com.google.android.gms.auth.APPAUTH_SIGN_IN"
                }
            }
            3 -> {
                val options = clientOptions as GoogleSignInOptions
                j_2.a(clientContext, options)
            }
            else -> {
                val options2 = clientOptions as GoogleSignInOptions
                j_2.a.b(StringConstants.noImplSignInLog)
                j_2.a(clientContext, options2).apply {
                    action = "com.google.android.gms.auth.NO_IMPL"
                }
            }
        }
        
        // The caller's input travels with the intent as the "input" extra.
        return intent.putExtra("input", input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Task<GoogleSignInAccount>? {
        if (resultCode == Activity.RESULT_OK) {
            // A missing result intent gives Status.h and no account.
            val googleSignInResult = if (intent == null) {
                b_2(null, Status.h)
            } else {
                val statusExtra = intent.getParcelableExtra<Status>("googleSignInStatus")
                val accountExtra = intent.getParcelableExtra<GoogleSignInAccount>("googleSignInAccount")
                // Having an account means Status.f. Without one, the intent's status is used, or
                // Status.h if that is absent.
                if (accountExtra == null) {
                    b_2(null, statusExtra ?: Status.h)
                } else {
                    b_2(accountExtra, Status.f)
                }
            }
            
            val status = googleSignInResult.b
            // A status code of zero or below counts as success
            if (status.b <= 0) {
                val account = googleSignInResult.c
                if (account != null) {
                    return Tasks.forResult(account)
                }
            }
            // A failing status, or a success that has no account, both end in a failed task.
            val apiException = g_2.p0(status)
            return Tasks.forException(apiException)
        }
        // Any result code other than RESULT_OK gives null, not a failed task.
        return null
    }
}
