package app.compose2

import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.NavGraphBuilder as NavGraphScope
import app.playlist.BooleanNavArgument as JourneyNavArgument
import app.playlist.PlaylistNavSingletons
import app.playlist.PlaylistScreenContent
import app.playlist.FloatNavArgument as PositionNavArgument
import app.playlist.SongIdNavArgument
import app.playlist.IntNavArgument as TranspositionNavArgument
import app.screens.TrackedComposableLambda as ConfigHolder
import com.melnora.simplysingdroid.ui.playlist.PlaylistSongsPlayerViewModel
import kotlin.jvm.internal.Lambda

/**
 * One callable serves four behaviours chosen by kind. Each constructor decides what the untyped
 * fields hold, and each branch casts them back, so a kind that doesn't match its fields fails with
 * a ClassCastException. Kind 2, the playlist player's inner graph, is built; the placement (0),
 * database (1) and grid (3) kinds and their constructors wait out of the build
 * (ScreenLambda.pending.kt).
 */
class ScreenLambda private constructor(
    private val kind: Int,
    private val index: Int,
    private val owner: Any?,
    private val view: Any?,
    private val state: Any?,
    private val callback: Any?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * The caller picks kind here. Kind 1 goes to the database update, 2 to the navigation graph,
     * and any kind other than 0, 1 or 2 goes to the grid branch.
     */
    constructor(owner: Any?, index: Int, view: Any?, state: String?, callback: Any?, kind: Int)
        : this(kind, index, owner, view, state, callback)

    /**
     * Only kind 1 returns a real result, the value from update. Every other branch returns Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?): Any? {
        when (kind) {
            2 -> {
                val navHost = scope as NavGraphScope

                navHost.composable(
                    "start_screen",
                    content =
                    PlaylistNavSingletons.startScreenContent
                )

                // These four names must match the placeholders in the route below. Only
                // initialPosition sits after the "?", as a query-style argument.
                val playlistSongArgs = listOf(
                    navArgument("songId", SongIdNavArgument),
                    navArgument("isJourney", JourneyNavArgument),
                    navArgument("transposition", TranspositionNavArgument),
                    navArgument("initialPosition", PositionNavArgument)
                )

                val songContent = PlaylistScreenContent(
                    owner as () -> Unit,
                    index,
                    view as PlaylistSongsPlayerViewModel,
                    state as String,
                    callback as (String, Int, Float) -> Unit
                )

                navHost.composable(
                    "playlist_song/{songId}/{isJourney}/{transposition}?initialPosition={initialPosition}",
                    playlistSongArgs,
                    content =
                    ConfigHolder(songContent, true, 1616115428)
                )

                return Unit
            }
            else -> return Unit
        }
    }
}
