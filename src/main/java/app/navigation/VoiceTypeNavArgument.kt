/*
 * Navigation argument block that types the argument as an enum of VoiceType, so its value becomes
 * a VoiceType constant.
 */
package app.navigation

import androidx.navigation.NavArgumentBuilder
import audio.pitch.VoiceType

internal object VoiceTypeNavArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.type = androidx.navigation.NavType.EnumType(VoiceType::class.java)
    }
}
