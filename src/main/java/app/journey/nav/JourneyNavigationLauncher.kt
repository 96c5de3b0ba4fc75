/*
 * Turns an untyped three-argument callback into a navigation call whose target depends on variant.
 * Variants 0, 2 and 3 open a song screen, and any other value opens a high head pitch screen.
 * invoke casts the arguments and dispatches to openSong or navigatePitchHead, and both navigate on
 * the held NavController.
 */
package app.journey.nav

import androidx.navigation.NavController
import com.braze.models.inappmessage.oAnd.pafyqtiUJIH
import app.navigation.EssenceDalteZaEntryBuilder as EssenceRouteBuilder
import routes.RouteUtils.buildRouteUrl as buildRoute
import app.zalnono.ui.SongOrigin as Origin

class JourneyNavigationLauncher(
    val navController: NavController,
    val variant: Int
) : (Any?, Any?, Any?) -> Unit {
    /**
     * Variant 0 uses ZalnoNoAdjustmentRoute. Variant 2 and every other value build a route from
     * pafyqtiUJIH.WyLorKOiHutb with initialTransposition and songPosition query parameters; they
     * differ only in passing Origin.Playlist or Origin.Song.
     */
    fun openSong(f: Float, i: Int, songId: String) {
        val navController = this.navController
        val route = pafyqtiUJIH.WyLorKOiHutb
        when (variant) {
            0 -> {
                navController.navigate(
                    ZalnoNoAdjustmentRoute.buildRoute(songId, true, false, i, null, f, true)
                )
            }
            2 -> {
                navController.navigate(
                    buildRoute(
                        route,
                        listOf(songId, false, Origin.Playlist),
                        mapOf(
                            Pair("initialTransposition", i),
                            Pair("songPosition", f)
                        )
                    )
                )
            }
            else -> {
                navController.navigate(
                    buildRoute(
                        route,
                        listOf(songId, false, Origin.Song),
                        mapOf(
                            Pair("initialTransposition", i),
                            Pair("songPosition", f)
                        )
                    )
                )
            }
        }
    }

    /**
     * Path segments are filled in the order i, i1, f. So invoke(3, 5, 0.5f) under variant 1
     * navigates to journey_essence_high_head_pitch/3/5/0.5 and pops the vocal range entry point
     * inclusively.
     */
    fun navigatePitchHead(i: Int, f: Float, i1: Int) {
        when (variant) {
            1 -> this.navController.navigate(
                "journey_essence_high_head_pitch/$i/$i1/$f",
                DalteZaEntryRouteBuilder
            )
            else -> this.navController.navigate(
                "essence_high_head_pitch/$i/$i1/$f",
                EssenceRouteBuilder
            )
        }
    }

    // Variants 0, 2 and 3 take (songId, transposition, position); the others take (Int, Int, Float)
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (variant) {
            // Arguments of the wrong type fail here with a ClassCastException.
            0, 2, 3 -> openSong((p3 as Number).toFloat(), (p2 as Number).toInt(), p1 as String)
            else -> navigatePitchHead((p1 as Number).toInt(), (p3 as Number).toFloat(), (p2 as Number).toInt())
        }
    }
}
