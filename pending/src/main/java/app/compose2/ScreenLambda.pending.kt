// The parts of ScreenLambda (app.compose2) that stay out of the build, at their places in the class:
// kind 0 measures a placed view and positions a popup by the root view (its placement and popup helpers,
// m4_2.N, are R8 Compose internals), kind 1 is a database update on a scope the first commit doesn't hold,
// and the else kind adds items and a trailing cell to a lazy grid through LazyGridScopeImpl's intervals
// (foundation internals). None of them has a caller in the build. The built class holds kind 2, the
// playlist player's inner graph. First-commit text.

import android.content.ContentValues
import android.view.View
import app.functions.ScopedContent
import app.grid.LazyGridItemRenderer
import app.grid.TrailingItemContent
import app.layout.Placement
import app.lazy.LazyGridItemsLambda
import app.navargs.NavArguments
import app.navigation.NavGraphScope
import app.node.ViewRef
import app.playlist.JourneyNavArgument
import app.playlist.PlaylistNavSingletons
import app.playlist.PlaylistScreenContent
import app.playlist.PositionNavArgument
import app.playlist.SongIdNavArgument
import app.playlist.TranspositionNavArgument
import unnamed.ComposableWrapper
import app.render.LazyGridScope
import app.render.LazyGridScopeImpl
import app.runtime.IntValueState
import app.runtime.SnapshotIntState
import app.screens.ConfigHolder
import app.sqlite.DatabaseScope
import app.ui.compose2.IndexedLambda
import app.ui.compose2.ScreenLambdaSet
import com.google.android.gms.internal.measurement.m4_2
import com.melnora.simplysingdroid.ui.playlist.PlaylistSongsPlayerViewModel
import kotlin.jvm.internal.Lambda


    constructor(owner: ViewRef, view: View, index: Int, state: IntValueState, callback: IntValueState)
        : this(0, index, owner, view, state, callback)

    constructor(
        owner: List<*>,
        view: List<*>,
        state: Function1<*, *>,
        index: Int,
        callback: Function0<*>,
    ) : this(3, index, owner, view, state, callback)


            0 -> {
                val coordinates = scope as Placement
                // Example: a packed size of 0x00000140_000000F0 gives a width of 320 (0x140). The
                // lower half is not read here.
                val widthState = state as IntValueState
                // the upper 32 bits of the packed size hold the width
                val width = (coordinates.packedSize() shr 32).toInt()
                (widthState as SnapshotIntState).setIntValue(width)
                // The placement is stored before the call below, which reads it back from the
                // holder rather than from scope.
                val holder = owner as ViewRef
                holder.value = coordinates
                m4_2.N(
                    (view as View).rootView,
                    holder.value as Placement?,
                    index,
                    RootViewAction(callback as IntValueState?, 0)
                )
                return Unit
            }
            1 -> {
                val db = scope as DatabaseScope
                return db.update(
                    owner as String?,
                    index,
                    view as ContentValues?,
                    state as String?,
                    callback as Array<Any?>?
                )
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

                LazyGridScope.items(
                    thisOps,
                    size,
                    ConfigHolder(itemRenderer, true, 1621202490),
                    14
                )

                // fewer than five entries: add one trailing item after them
                if (items.size < 5) {
                    // Example: 3 items give 4 grid cells, the fourth being this trailing item.
                    // With 5 or more items none is added.
                    val trailing = TrailingItemContent(callback as Function0<*>?, index, 0)
                    val trailingContent = ConfigHolder(trailing, true, 2102015238)
                    val gridScope = thisOps as LazyGridScopeImpl
                    val span = ScreenLambdaSet.ITEM_SPAN
                    val contentType = IndexedLambda(4, null)
                    val wrapped = ConfigHolder(LazyGridItemsLambda(trailingContent, 1), true, -34608120)
                    val interval = ComposableWrapper(null, span, contentType, wrapped)
                    // This is added after the items call, so the trailing cell follows the last
                    // entry. The 1 adds a single item.
                    gridScope.intervals.addInterval(1, interval)
                }
                return Unit
            }
