package app.navigation

import v6.PopUpToBuilder

/**
 * Used by SpeechResultRoute; inclusive also removes the speech result screen.
 */
val PopUpToSpeech: PopUpToBuilder.() -> Unit = {
	inclusive = true
}
