package app.journey.nav

import audio.pitch.VoiceType
import v6.g_2
import v6.i0_2

/**
 * Holds no state, so this single instance serves every use.
 */
object SongIdArgumentBuilder : Function1<g_2, Unit> {
    override fun invoke(navArgumentBuilder: g_2) {
        navArgumentBuilder.b(i0_2<VoiceType?>(VoiceType::class.java))
    }
}
