package app.compose2

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.NavGraphBuilder as NavGraphScope
import app.playlist.BooleanNavArgument as JourneyNavArgument
import app.playlist.PlaylistNavSingletons
import app.playlist.PlaylistScreenContent
import app.playlist.FloatNavArgument as PositionNavArgument
import app.playlist.SongIdNavArgument
import app.playlist.IntNavArgument as TranspositionNavArgument
import app.screens.ConfigHolder
import app.grid.LazyGridItemRenderer
import app.grid.TrailingItemContent
import com.melnora.simplysingdroid.ui.playlist.PlaylistSongsPlayerViewModel
import kotlin.jvm.internal.Lambda

/**
 * One callable serves four behaviours chosen by kind. Each constructor decides what the untyped
 * fields hold, and each branch casts them back, so a kind that doesn't match its fields fails with
 * a ClassCastException. Kind 2, the playlist player's inner graph, and the grid (3, the manage-profiles grid of
 * components.ScreenComposables.listSelection) are built; the placement (0) and database (1) kinds wait out of the build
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

    constructor(
        owner: List<*>,
        view: List<*>,
        state: Function1<*, *>,
        index: Int,
        callback: Function0<*>,
    ) : this(3, index, owner, view, state, callback)

    /**
     * Only kind 1 returns a real result, the value from update. Every other branch returns Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?): Any? {
        when (kind) {
            0, 1 -> error("ScreenLambda $kind: waits in ScreenLambda.pending.kt")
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
            else -> {
                val thisOps = scope as LazyGridScope

                val items = owner as List<*>
                // The count is taken once and passed as the item count, so the renderer must cover
                // exactly items.size entries.
                val size = items.size
                val itemRenderer = LazyGridItemRenderer(
                    items,
                    view as List<*>?,
                    state as Function1<*, *>?,
                    index,
                    0
                )

                thisOps.items(
                    size,
                    itemContent = ConfigHolder(itemRenderer, true, 1621202490),
                )

                // fewer than five entries: add one trailing item after them
                if (items.size < 5) {
                    // Example: 3 items give 4 grid cells, the fourth being this trailing item.
                    // With 5 or more items none is added.
                    val trailing = TrailingItemContent(callback as Function0<*>?, index, 0)
                    val trailingContent: @Composable LazyGridItemScope.() -> Unit = ConfigHolder(trailing, true, 2102015238)
                    // This is added after the items call, so the trailing cell follows the last
                    // entry: one item of the default span and no content type (foundation's own item()).
                    thisOps.item(content = trailingContent)
                }
                return Unit
            }
        }
    }
}
