/*
 * Navigation-argument setup that declares the argument as a VoiceType enum, so its route string is
 * parsed back into a VoiceType constant.
 */
package app.journey.nav

import androidx.navigation.NavArgumentBuilder
import audio.pitch.VoiceType

object VoiceTypeNavArgumentConfig : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(p1: NavArgumentBuilder) {
        p1.type = androidx.navigation.NavType.EnumType(VoiceType::class.java)
    }
}
