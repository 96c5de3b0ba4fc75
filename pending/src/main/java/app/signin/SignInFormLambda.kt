package app.signin

import com.google.android.gms.internal.measurement.o4_2
import kotlin.jvm.internal.Lambda

/**
 * Holds every SignInForm argument so the call can be repeated later with the same values and
 * flags.
 */
class SignInFormLambda(
    val onInputChange: (String) -> Unit,
    val onSubmit: () -> Unit,
    val onForgotPassword: () -> Unit,
    val modifier: h1.m_2,
    val email: String,
    val password: String,
    val emailStatus: String,
    val onCreateAccount: () -> Unit,
    val onCancel: () -> Unit,
    val onEmailChange: (String) -> Unit,
    val onPasswordChange: (String) -> Unit,
    val changed: Int,
    val changed1: Int,
    val defaults: Int
) : Lambda<Unit>(2), Function2<v0.l_2, Int, Unit> {
    override fun invoke(composer: v0.l_2, changedFlags: Int) {
        // Bit 0 of changed is forced on before passing, while changed1 goes through unchanged; for
        // example, changed 6 becomes 7.
        qa.o_2.SignInForm(
            onInputChange, onSubmit, onForgotPassword, modifier, email, password, emailStatus, onCreateAccount, onCancel, onEmailChange, onPasswordChange, composer, o4_2.s(
                changed or 1
            ), o4_2.s(changed1), defaults
        )
    }
}
