/*
 * Acts on a chosen transposition for a journey item in one of three ways, picked by isStatic and
 * isSong: open the static level route, open the song route, or record the value and advance the
 * stage. Every branch works through the shared JourneyItemContainerViewModel. isStatic is checked
 * first, so it wins when both flags are true.
 */
package app.journey.nav

import androidx.navigation.NavHostController
import com.melnora.simplysingdroid.model.journey.JourneyStage
import com.melnora.simplysingdroid.model.song.BaseSongData
import com.melnora.simplysingdroid.model.song.LibrarySongData
import com.melnora.simplysingdroid.ui.journey.JourneyItemContainerViewModel
import app.ui.common.ComposeUtils.buildRouteUrl as buildRoute

class JourneyItemClickHandler(
    val isStatic: Boolean,
    val viewModel: JourneyItemContainerViewModel,
    val navController: NavHostController,
    val isSong: Boolean,
    val mode: String?
) : (String, Int, Float) -> Unit {
    override fun invoke(songId: String, intValue: Int, floatValue: Float) {
        val controller = navController
        val staticLevel = isStatic
        val model = viewModel
        if (staticLevel) {
            model.setTransposition(intValue)
            // The static route gets songId and the transposition as positional arguments.
            controller.navigate(buildRoute("journey_static_level", listOf(songId, intValue)))
        } else if (isSong) {
            model.setTransposition(intValue)
            val list = listOf(songId, true, intValue)
            val pairs = arrayOf(
                Pair("initialPosition", floatValue),
                Pair("mode", mode)
            )
            // JourneySongRouteBuilder pops any existing journey_song entry inclusively, so the new
            // song replaces it instead of stacking on top.
            controller.navigate(buildRoute("journey_song", list, mapOf(*pairs)), JourneySongRouteBuilder)
        } else {
            val stageIndex = model.currentStageIndex
            // currentStageIndex must be a valid index into stages, because only nextIndex is
            // bounds-checked. For example, index 2 of 3 stages gives nextIndex 3, so no
            // transposition is carried forward.
            val nextIndex = (stageIndex.value as Int) + 1
            val list = model.stages
            // Carry the chosen transposition over to the next stage
            if (nextIndex < list.size) {
                (list[nextIndex] as JourneyStage).transposition = intValue
            }
            if ((list[stageIndex.value as Int] as JourneyStage).song != null) {
                val song: BaseSongData = (list[stageIndex.value as Int] as JourneyStage).song!!
                val id = song.id
                val manager = model.progressManager
                // Fetches the library entry for the current stage's song, creating it if absent,
                // then stores a copy built with the new transposition.
                val data: LibrarySongData = manager.getOrCreateLibrarySong(id)
                val song1: BaseSongData = (list[stageIndex.value as Int] as JourneyStage).song!!
                manager.putLibrarySong(song1.id, data.copy(intValue), true)
            }
            // Called only in this branch, after the transposition writes.
            this.viewModel.completeStage()
        }
    }
}
