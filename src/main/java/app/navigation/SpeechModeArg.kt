/*
 * Declares a SpeechMode enum argument with no default, so callers must supply it.
 */
package app.navigation

import app.speech.SpeechMode
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

val SpeechModeArg: NavArgumentBuilder.() -> Unit = {
	type = NavType.EnumType(SpeechMode::class.java)
}
