package app.navigation

import app.speech.SpeechMode
import v6.NavArgumentBuilder
import v6.i0_2

/**
 * Typed with the SpeechMode class through i0_2, with no default value set.
 */
val SpeechModeArg: NavArgumentBuilder.() -> Unit = {
	type = i0_2(SpeechMode::class.java)
}
