package app.ui.lambdas

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import analytics.IntParam
import analytics.StringParam
import app.navigation.SongNavigation
import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel
import com.melnora.simplysingdroid.ui.playlist.PlaylistSongsPlayerViewModel
import routes.RouteUtils

/**
 * Lambda that dispatches on switchId to the code for each compose block.
 */
class ComposeLambda(
    @JvmField val arg0: Any?,
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?,
    @JvmField val switchId: Int
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Returns Unit for every switchId. Id 3, the end of a sung song, and id 6, the playlist song's key
     * button (range_button, then the key selection), are built; the other ids wait
     * out of the build (ComposeLambda.pending.kt).
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (switchId) {
            // p1 is cast only; its value is unused. arg0 runs before the bundle is read and before
            // navigation.
            3 -> {
                (p1 as Number).toInt()
                val firstValue = (p2 as Number).toFloat()
                val secondValue = (p3 as Number).toFloat()
                (arg0 as () -> Unit).invoke()
                val navController: NavController = arg1 as NavController
                val backStackEntry = arg2 as NavBackStackEntry
                val bundle = backStackEntry.arguments
                // A null bundle or a missing key gives an empty songId. getString returns null for
                // an absent key.
                val songId = bundle?.getString("songId") ?: ""
                val bundle1 = backStackEntry.arguments
                // A null bundle or a missing key gives 0, because getInt defaults to 0.
                val transposition = bundle1?.getInt("transposition") ?: 0
                // firstValue and secondValue follow songId and transposition in the path, in that
                // order.
                navController.navigate(
                    RouteUtils.buildRouteUrl("song_result", listOf(songId, transposition, firstValue, secondValue), null),
                    SongNavigation
                )
            }

            6 -> {
                val songId = p1 as String
                val transposition = (p2 as Number).toInt()
                val range = (p3 as Number).toFloat()
                val model: BaseSimplyViewModel = arg0 as PlaylistSongsPlayerViewModel
                val screenName = arg1 as String
                // The event carries screen, song_id and transposition but not range. range is only
                // forwarded to the callback below.
                val pairs = arrayOf(
                    Pair("screen", StringParam(screenName)),
                    Pair("song_id", StringParam(songId)),
                    Pair("transposition", IntParam(transposition))
                )
                model.trackButton("range_button", screenName, mutableMapOf<String, Any>(*pairs))
                // The callback runs after the range_button event is recorded through model.c.
                @Suppress("UNCHECKED_CAST")
                (arg2 as Function3<Any?, Any?, Any?, Any?>).invoke(songId, transposition, range)
            }
        }
        return Unit
    }
}
