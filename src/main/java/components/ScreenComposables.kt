package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.compose.render
import app.fields.FieldController
import app.ui.actions3.TextFieldState
import app.ui.nav.CredentialFields
import app.ui.nav.SessionScreens
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import app.screens.ScreenContentLambda
import app.theme.ColorPalette

/** Screen contents the first commit's app/screens/ScreenContentLambda calls (modes 2 and 6). */
object ScreenComposables {
    /**
     * The sign-in code's entry (SignInModeContent's VERIFY_CODE through ScreenContentLambda 2): the [email] the code
     * went to, the [code]'s field, SIGN IN and BACK ([onBack]). Each change of the field goes to [onCode] (after
     * [onDismissError] clears the last error); SIGN IN and the keyboard's Done hand it the code unchanged, which sends
     * it. [password] is the form's, which this content doesn't show.
     */
    @JvmStatic
    fun signInContent(
        code: String,
        onDismissError: () -> Unit,
        onCode: (String) -> Unit,
        onBack: () -> Unit,
        modifier: Modifier,
        email: String,
        password: String,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        val restartComposer = composer.startRestartGroup(1480163262)
        restartComposer.render {
            Column(modifier.fillMaxWidth(), Arrangement.spacedBy(12.dp), Alignment.CenterHorizontally) {
                // The address the code went to and the code's field (SessionScreens.CredentialFields); Done on an
                // empty code marks its field.
                val fields = remember { FieldController() }
                val codeError = remember { mutableStateOf(false) }
                SessionScreens.CredentialFields(
                    TextFieldState(email, null), fields, code.isNotEmpty(), { onCode(code) }, codeError,
                    TextFieldState(code) { onDismissError(); onCode(it) }, "E-mail", "Code", currentComposer, 0,
                )
                Button({ onCode(code) }, enabled = code.isNotEmpty()) { Text("SIGN IN") }
                TextButton(onBack) { Text("BACK") }
            }
        }
        restartComposer.endRestartGroup()?.updateScope { c, _ ->
            signInContent(code, onDismissError, onCode, onBack, modifier, email, password, c, changed or 1, defaults)
        }
    }

    /**
     * The manage-profiles screen's list (`app.render.ScreenContentLambda` 10 calls it under the name
     * `app.ui.ManageProfilesContent`): Back ([onBack]), each profile of [profiles] with its avatar (same index in
     * [avatars]) and Edit ([onEdit], handed the profile), and Add profile ([onAdd]) only below five profiles.
     * ScreenContentLambda 6 restarts it.
     */
    @JvmStatic
    fun listSelection(
        profiles: List<*>,
        avatars: List<*>,
        onBack: () -> Unit,
        onEdit: Function1<*, *>,
        onAdd: () -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        val restartComposer = composer.startRestartGroup(-1117212790)
        restartComposer.render {
            Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                TextButton(onClick = onBack) { Text("Back") }
                Text("Profiles", style = MaterialTheme.typography.headlineSmall, color = ColorPalette.backgroundPrimaryFont)
                // The first commit's grid (app.compose2.ScreenLambda 3): a cell per profile, then Add profile below five.
                @Suppress("UNCHECKED_CAST")
                LazyVerticalGrid(
                    GridCells.Fixed(1), Modifier.weight(1f, fill = false), verticalArrangement = Arrangement.spacedBy(8.dp),
                    content = app.compose2.ScreenLambda(profiles, avatars, onEdit, changed, onAdd) as LazyGridScope.() -> Unit,
                )
            }
        }
        restartComposer.endRestartGroup()?.updateScope(ScreenContentLambda(profiles, avatars, onBack, onEdit, onAdd, changed))
    }
}
