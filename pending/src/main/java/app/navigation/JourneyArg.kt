package app.navigation

import app.speech.SpeechMode
import v6.NavArgumentBuilder
import v6.i0_2

/**
 * A SpeechMode argument that falls back to SpeechMode.JOURNEY when the route omits it.
 */
val JourneyArg: NavArgumentBuilder.() -> Unit = {
	type = i0_2(SpeechMode::class.java)
	defaultValue = SpeechMode.JOURNEY
}
