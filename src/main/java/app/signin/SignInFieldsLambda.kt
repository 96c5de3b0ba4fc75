/*
 * This is a restartable composable body that calls CoroutineLaunchers.SignInForm again with the
 * form values and callbacks captured when it was built. Compose can therefore redraw just that
 * form. The Suppress annotation lets the file reach updateChangedFlags, which is internal to the
 * Compose runtime.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.signin

import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.coroutines.CoroutineLaunchers
import com.google.android.gms.auth.api.signin.GoogleSignInAccount

class SignInFieldsLambda(
    val modifier: Modifier?,
    val isSubmitting: Boolean,
    val email: String,
    val password: String,
    val onSignIn: () -> Unit,
    val onEmailChange: (String) -> Unit,
    val onPasswordChange: (String) -> Any?,
    val onForgotPassword: () -> Unit,
    val onCreateAccount: () -> Any?,
    val onPasswordVisibilityToggle: () -> Any?,
    val onEmailSubmit: (GoogleSignInAccount) -> Unit,
    val onPasswordSubmit: (String) -> Unit,
    val changed: Int,
    val changed1: Int,
    val defaults: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * The changedFlags argument is ignored. The captured changed words go through
     * updateChangedFlags, and the first is OR-ed with 1 beforehand. defaults passes through
     * unchanged.
     */
    override fun invoke(composer: Composer, changedFlags: Int) {
        CoroutineLaunchers.SignInForm(
            modifier, isSubmitting, email, password, onSignIn, onEmailChange, onPasswordChange, onForgotPassword, onCreateAccount, onPasswordVisibilityToggle, onEmailSubmit, onPasswordSubmit, composer, updateChangedFlags(
                changed or 1
            ), updateChangedFlags(changed1), defaults
        )
    }
}
