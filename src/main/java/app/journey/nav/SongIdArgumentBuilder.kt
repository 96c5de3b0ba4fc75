/*
 * Sets a navigation argument's type to NavType.EnumType for VoiceType, so the route value is
 * parsed as that enum.
 */
package app.journey.nav

import audio.pitch.VoiceType
import androidx.navigation.NavArgumentBuilder as g_2
import androidx.navigation.NavType.EnumType as i0_2

object SongIdArgumentBuilder : Function1<g_2, Unit> {
    override fun invoke(navArgumentBuilder: g_2) {
        navArgumentBuilder.type = i0_2<VoiceType>(VoiceType::class.java)
    }
}
