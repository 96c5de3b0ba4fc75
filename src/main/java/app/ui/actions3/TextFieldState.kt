package app.ui.actions3

/**
 * A form field's text and what a change of it does ([onValueChange]); without one the field only shows its text
 * (`app.ui.nav.SessionScreens.CredentialFields`).
 */
class TextFieldState(val value: String, val onValueChange: ((String) -> Unit)?) {
    val readOnly: Boolean get() = onValueChange == null
}
