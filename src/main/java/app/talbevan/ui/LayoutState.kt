package app.talbevan.ui

import androidx.compose.runtime.MutableState

/** A typed answer's state: its [text] as typed (the onboarding's age, handed on by `app.onboarding.ValueForwardingAction`). */
class LayoutState(val text: MutableState<String>)
