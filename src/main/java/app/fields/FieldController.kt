package app.fields

import androidx.compose.ui.focus.FocusRequester

/**
 * The focus of a form's two fields (`app.ui.nav.SessionScreens.CredentialFields`): the keyboard's Next on the first
 * moves to the second.
 */
class FieldController {
    val first = FocusRequester()
    val second = FocusRequester()
}
