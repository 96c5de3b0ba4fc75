/*
 * Declares a SpeechMode enum argument that defaults to JOURNEY when none is passed.
 */
package app.navigation

import app.speech.SpeechMode
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

val JourneyArg: NavArgumentBuilder.() -> Unit = {
	type = NavType.EnumType(SpeechMode::class.java)
	defaultValue = SpeechMode.JOURNEY
}
