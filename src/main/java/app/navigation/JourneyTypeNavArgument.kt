/*
 * Types a navigation argument as the SpeechMode enum, parsed from its constant name, defaulting to
 * SpeechMode.JOURNEY when absent.
 */
package app.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import app.speech.SpeechMode

object JourneyTypeNavArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.EnumType(SpeechMode::class.java)
        builder.defaultValue = SpeechMode.JOURNEY
    }
}
