// The parts of ScreenLambda (app.compose2) that stay out of the build, at their places in the class:
// kind 0 measures a placed view and positions a popup by the root view (its placement and popup helpers,
// m4_2.N, are R8 Compose internals), kind 1 is a database update on a scope the first commit doesn't hold,
// and the built class holds kind 2, the playlist player's inner graph, and the else kind, the manage-profiles grid.
// Neither kind here has a caller in the build. First-commit text.

import android.content.ContentValues
import android.view.View
import app.functions.ScopedContent
import app.layout.Placement
import app.navargs.NavArguments
import app.navigation.NavGraphScope
import app.node.ViewRef
import app.playlist.JourneyNavArgument
import app.playlist.PlaylistNavSingletons
import app.playlist.PlaylistScreenContent
import app.playlist.PositionNavArgument
import app.playlist.SongIdNavArgument
import app.playlist.TranspositionNavArgument
import app.runtime.IntValueState
import app.runtime.SnapshotIntState
import app.sqlite.DatabaseScope
import com.google.android.gms.internal.measurement.m4_2
import com.melnora.simplysingdroid.ui.playlist.PlaylistSongsPlayerViewModel
import kotlin.jvm.internal.Lambda


    constructor(owner: ViewRef, view: View, index: Int, state: IntValueState, callback: IntValueState)
        : this(0, index, owner, view, state, callback)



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
