package app.signin

import com.google.android.gms.internal.measurement.o4_2
import kotlin.jvm.internal.Lambda

/**
 * Holds every SignInFields argument so the call can be repeated later with identical inputs.
 */
class SignInFieldsLambda(
    val modifier: h1.m_2,
    val isSubmitting: Boolean,
    val email: String,
    val password: String,
    val onSignIn: () -> Unit,
    val onEmailChange: (String) -> Unit,
    val onPasswordChange: (String) -> Unit,
    val onForgotPassword: () -> Unit,
    val onCreateAccount: () -> Unit,
    val onPasswordVisibilityToggle: () -> Unit,
    val onEmailSubmit: (String) -> Unit,
    val onPasswordSubmit: (String) -> Unit,
    val changed: Int,
    val changed1: Int,
    val defaults: Int
) : Lambda<Unit>(2), Function2<v0.l_2, Int, Unit> {
    override fun invoke(composer: v0.l_2, changedFlags: Int) {
        // As in SignInFormLambda, only changed gets bit 0 set; for example, changed 4 becomes 5,
        // while changed1 is passed as given.
        qa.o_2.SignInFields(
            modifier, isSubmitting, email, password, onSignIn, onEmailChange, onPasswordChange, onForgotPassword, onCreateAccount, onPasswordVisibilityToggle, onEmailSubmit, onPasswordSubmit, composer, o4_2.s(
                changed or 1
            ), o4_2.s(changed1), defaults
        )
    }
}
