package app.coroutines

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.compose.render
import app.compose2.LayoutSlot
import app.compose2.LayoutSpec
import app.compose2.SignInContentLambda
import app.slots.SlotContent
import app.journey.nav.MultiActionLambda
import app.lazy.ViewActionLambda
import app.signin.GoogleSignInContract
import app.signin.SignInFieldsLambda
import app.signin.SignInFormLambda
import app.signin.StateUpdateAction
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient

/**
 * The sign-in screen's two forms, which app/compose2/SignInContentLambda (variants 2 and 3) shows for the modes of
 * app/signin/SignInModeContent: an e-mail that asks for a sign-in code, Google and Facebook. The first commit's forms
 * also take a password, which sign-in by code does not ask for. Their restart lambdas are the first commit's
 * app/signin/SignInFieldsLambda (SignInForm) and SignInFormLambda (AccountForm).
 */
object CoroutineLaunchers {
    /**
     * SIGN_UP: the e-mail ([email] at first) goes to [onContinue] once it is an address (ViewActionLambda 13), typing
     * clears the error ([onClearError]); I ALREADY HAVE AN ACCOUNT is [onLogIn]; SKIP ([onSkip], MultiActionLambda 5)
     * shows when [canSkip]. Bit 0 of [defaults]: the modifier.
     */
    @JvmStatic
    fun SignInForm(
        modifier: Modifier?,
        canSkip: Boolean,
        email: String,
        password: String,
        onClearError: () -> Unit,
        onContinue: (String) -> Unit,
        onSkip: (String) -> Any?,
        onLogIn: () -> Unit,
        onFacebook: () -> Any?,
        googleClient: () -> Any?,
        onGoogleAccount: (GoogleSignInAccount) -> Unit,
        onGoogleError: (String) -> Unit,
        composer: Composer?,
        changed: Int,
        changed1: Int,
        defaults: Int
    ) {
        val restartComposer = composer!!.startRestartGroup(-1061312545)
        restartComposer.render {
            EmailForm("SIGN UP", modifier.takeIf { defaults and 1 == 0 }, email, onClearError, onContinue, onFacebook,
                googleClient, onGoogleAccount, onGoogleError) {
                TextButton(onLogIn) { Text("I ALREADY HAVE AN ACCOUNT") }
                if (canSkip) TextButton({ onSkip("skip") }) { Text("SKIP") }
            }
        }
        restartComposer.endRestartGroup()?.updateScope(
            SignInFieldsLambda(modifier, canSkip, email, password, onClearError, onContinue, onSkip, onLogIn, onFacebook,
                googleClient, onGoogleAccount, onGoogleError, changed, changed1, defaults)
        )
    }

    /**
     * SIGN_IN (log in): as [SignInForm], with CREATE AN ACCOUNT ([onCreateAccount]) instead of the log-in and skip.
     * Bit 3 of [defaults]: the modifier.
     */
    @JvmStatic
    fun AccountForm(
        onContinue: (String) -> Unit,
        onClearError: () -> Unit,
        onCreateAccount: () -> Unit,
        modifier: Modifier?,
        code: String,
        email: String,
        password: String,
        onFacebook: () -> Any?,
        googleClient: () -> Any?,
        onGoogleAccount: (GoogleSignInAccount) -> Unit,
        onGoogleError: (String) -> Unit,
        composer: Composer?,
        changed: Int,
        changed1: Int,
        defaults: Int
    ) {
        val restartComposer = composer!!.startRestartGroup(1470914420)
        restartComposer.render {
            EmailForm("LOG IN", modifier.takeIf { defaults and 8 == 0 }, email, onClearError, onContinue, onFacebook,
                googleClient, onGoogleAccount, onGoogleError) {
                TextButton(onCreateAccount) { Text("CREATE AN ACCOUNT") }
            }
        }
        restartComposer.endRestartGroup()?.updateScope(
            SignInFormLambda(onContinue, onClearError, onCreateAccount, modifier, code, email, password, onFacebook,
                googleClient, onGoogleAccount, onGoogleError, changed, changed1, defaults)
        )
    }

    /** The e-mail field with CONTINUE, Google's sign-in (its account through MultiActionLambda 4) and Facebook's. */
    @Composable
    private fun EmailForm(
        title: String,
        modifier: Modifier?,
        email: String,
        onClearError: () -> Unit,
        onContinue: (String) -> Unit,
        onFacebook: () -> Any?,
        googleClient: () -> Any?,
        onGoogleAccount: (GoogleSignInAccount) -> Unit,
        onGoogleError: (String) -> Unit,
        links: @Composable () -> Unit,
    ) {
        val scope = rememberCoroutineScope()
        val emailState = rememberSaveable { mutableStateOf(email) }
        // Set by ViewActionLambda 13 when the address typed isn't one; typing clears it (StateUpdateAction 0).
        val emailError = rememberSaveable { mutableStateOf(false) }
        val client = remember { googleClient() as GoogleSignInClient }
        val googleLauncher = rememberLauncherForActivityResult(GoogleSignInContract(client)) { task ->
            // The account goes on in the form's scope, an ApiException's message to the error handler; a sign-in
            // left without an answer (no task) does nothing.
            MultiActionLambda(scope, { message: String? -> onGoogleError(message ?: "") }, onGoogleAccount, 4).invoke(task)
        }
        // The form's parts in the first commit's sign-in layout (SignInContentLambda 0, SignInLayoutKt.sign).
        Box((modifier ?: Modifier).fillMaxWidth()) {
            SignInContentLambda(
                true, 0,
                part { Text(title, style = MaterialTheme.typography.headlineSmall) },
                SlotContent {
                    OutlinedTextField(
                        emailState.value, { StateUpdateAction(emailState, emailError, 0).invoke(it); onClearError() }, Modifier.fillMaxWidth(),
                        label = { Text("E-mail") }, isError = emailError.value,
                        supportingText = { if (emailError.value) Text("Enter a valid e-mail address") },
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email), singleLine = true
                    )
                },
                part {
                    Column(verticalArrangement = Arrangement.spacedBy(12.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                        OutlinedButton({ googleLauncher.launch(0) }) {
                            Text("CONTINUE WITH GOOGLE")
                        }
                        OutlinedButton({ onFacebook() }) { Text("CONTINUE WITH FACEBOOK") }
                    }
                },
                LayoutSpec(12.dp),
                part { links() },
                SlotContent {
                    @Suppress("UNCHECKED_CAST")
                    Button({ ViewActionLambda(onContinue as (Any?) -> Any?, emailState, emailError, 13).invoke() },
                        enabled = emailState.value.isNotEmpty()) { Text("CONTINUE") }
                },
                LayoutSlot(Modifier),
            ).invoke(currentComposer, 0)
        }
    }

    /** A part of the sign-in layout drawn with the composer it is handed. */
    private fun part(content: @Composable () -> Unit): Function2<Composer?, Int, Unit> = { c, _ -> c!!.render(content) }
}
