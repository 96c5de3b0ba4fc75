/*
 * This is a restartable composable body for CoroutineLaunchers.AccountForm. It stores the form's
 * inputs, status text and callbacks. When Compose restarts it, it calls AccountForm again with
 * them and the supplied Composer. The visibility suppression gives access to the runtime-internal
 * updateChangedFlags.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.signin

import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.coroutines.CoroutineLaunchers
import com.google.android.gms.auth.api.signin.GoogleSignInAccount

class SignInFormLambda(
    val onInputChange: (String) -> Unit,
    val onSubmit: () -> Unit,
    val onForgotPassword: () -> Unit,
    val modifier: Modifier?,
    val email: String,
    val password: String,
    val emailStatus: String,
    val onCreateAccount: () -> Any?,
    val onCancel: () -> Any?,
    val onEmailChange: (GoogleSignInAccount) -> Unit,
    val onPasswordChange: (String) -> Unit,
    val changed: Int,
    val changed1: Int,
    val defaults: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * Only the composer argument is used. The flag words come from those captured at creation, not
     * from changedFlags.
     */
    override fun invoke(composer: Composer, changedFlags: Int) {
        CoroutineLaunchers.AccountForm(
            onInputChange, onSubmit, onForgotPassword, modifier, email, password, emailStatus, onCreateAccount, onCancel, onEmailChange, onPasswordChange, composer, updateChangedFlags(
                changed or 1
            ), updateChangedFlags(changed1), defaults
        )
    }
}
