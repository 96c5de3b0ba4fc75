package app.journey.nav

import androidx.navigation.NavArgumentBuilder
import audio.pitch.VoiceType

object VoiceTypeNavArgumentConfig : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(p1: NavArgumentBuilder) {
        // Argument type is built from the VoiceType class.
        p1.type = v6.i0_2(VoiceType::class.java)
    }
}
