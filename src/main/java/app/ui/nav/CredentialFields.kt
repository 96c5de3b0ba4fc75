@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui.nav

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.compose.render
import app.compose2.SignInContentLambda
import app.fields.FieldController
import app.ui.actions3.TextFieldState

/**
 * A form's two fields (the sign-in code's step, `components.ScreenComposables.signInContent`): [firstField] labelled
 * [text], then [secondField] labelled [secondText], a number. Next on the first moves to the second ([controller]);
 * Done on the second runs [callback] while [enabled], else marks the second field ([state]), which typing in it
 * clears. Its restart lambda is the first commit's `SignInContentLambda` 1.
 */
fun SessionScreens.CredentialFields(
    firstField: TextFieldState,
    controller: FieldController,
    enabled: Boolean,
    callback: () -> Unit,
    state: MutableState<Boolean>,
    secondField: TextFieldState,
    text: String,
    secondText: String,
    composer: Composer?,
    changed: Int,
) {
    val restart = composer!!.startRestartGroup(-2107405283)
    restart.render {
        Column(Modifier.fillMaxWidth(), Arrangement.spacedBy(12.dp)) {
            OutlinedTextField(
                firstField.value, { firstField.onValueChange?.invoke(it) },
                Modifier.fillMaxWidth().focusRequester(controller.first), readOnly = firstField.readOnly,
                label = { Text(text) }, singleLine = true,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                keyboardActions = KeyboardActions(onNext = { controller.second.requestFocus() }),
            )
            OutlinedTextField(
                secondField.value, { state.value = false; secondField.onValueChange?.invoke(it) },
                Modifier.fillMaxWidth().focusRequester(controller.second), readOnly = secondField.readOnly,
                label = { Text(secondText) }, isError = state.value, singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { if (enabled) callback() else state.value = true }),
            )
        }
    }
    restart.endRestartGroup()?.updateScope(
        SignInContentLambda(firstField, controller, enabled, callback, state, secondField, text, secondText, changed)
    )
}
