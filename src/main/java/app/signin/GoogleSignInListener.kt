/*
 * When a Play services Task completes, whatever its result, this launches GoogleSignInCoroutine on
 * the IO dispatcher in the view model's scope with the captured Google account values.
 */
package app.signin

import androidx.lifecycle.viewModelScope
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.melnora.simplysingdroid.ui.login.SignInViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GoogleSignInListener(
    val viewModel: SignInViewModel,
    val googleAccountEmail: String,
    val googleAccountIdToken: String,
    val forceNewAccount: Boolean
) : OnCompleteListener<Void> {
    override fun onComplete(result: Task<Void>) {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            GoogleSignInCoroutine(viewModel, googleAccountEmail, googleAccountIdToken, forceNewAccount).run()
        }
    }
}
