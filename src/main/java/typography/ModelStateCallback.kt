package typography

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.melnora.simplysingdroid.ui.login.SignInViewModel

/**
 * A text field's callback over a view model and the field's state; [kind] picks the model. Kind 28 is the sign-in
 * code's entry (app/screens/ScreenContentLambda mode 2): a changed code is kept in the state, trimmed; the code handed
 * again unchanged (SIGN IN) is sent to be verified, unless a request is under way.
 */
class ModelStateCallback(private val viewModel: Any, private val kind: Int, private val state: State<*>) : (String) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: String) {
        when (kind) {
            28 -> {
                val model = viewModel as SignInViewModel
                val code = value.trim()
                if (code != state.value) {
                    (state as MutableState<String>).value = code
                } else if (code.isNotEmpty() && !model.isSubmitting.value) {
                    model.trackButton("continue", "verify_code")
                    model.verifySignInCode(code)
                }
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
