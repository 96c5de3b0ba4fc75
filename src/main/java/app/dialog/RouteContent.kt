package app.dialog

import androidx.compose.animation.AnimatedContentScope as AnimatedScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.journey.nav.JourneyNavigationLauncher as JourneyNavAction
import components.SessionComponents
import app.ui.lambdas.ComposeLambda
import app.ui.song.SwitchLambda
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composer as ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.render
import app.theme.ColorPalette
import app.ui.components.CheatRow
import app.ui.text.ToggleCheatAction
import com.melnora.simplysingdroid.services.cheats.Cheat
import com.melnora.simplysingdroid.ui.cheats.CheatsViewModel

/**
 * kind selects the body and fixes what state and owner must hold. Kind 2, the song route, needs a
 * () -> Unit and a NavController; kind 1, a row of the developer options' cheats, the list of
 * (cheat, enabled) pairs and the CheatsViewModel; the other kinds wait out of the build
 * (RouteContent.pending.kt).
 */
class RouteContent(
    @JvmField val state: Any?,
    @JvmField val kind: Int,
    @JvmField val owner: Any?,
) : Function4<Any?, Any?, Any?, Any?, Unit> {
    /**
     * Arguments arrive untyped, so passing a type that does not match the kind throws
     * ClassCastException at the cast.
     */
    override fun invoke(scope: Any?, slot: Any?, composer: Any?, changed: Any?) {
        when (kind) {
            // Kind 2 forwards to the typed overload below.
            2 -> invoke(scope as AnimatedScope, slot as NavBackStackEntry, composer as Composer, (changed as Number).toInt())

            1 -> {
                val itemScope = scope as LazyItemScope
                val index = (slot as Number).toInt()
                val itemComposer = composer as Composer
                val changedFlags = (changed as Number).toInt()
                // Bits 1 to 3 (mask 0xe) describe the scope parameter. When the caller left them
                // at 0, the composer compares the scope itself and records 4 if it changed and 2
                // if it did not.
                var dirty = if ((changedFlags and 0xe) == 0) {
                    (if ((itemComposer as ComposerImpl).changed(itemScope)) 4 else 2) or changedFlags
                } else {
                    changedFlags
                }
                // Bits 4 to 6 (0x70) do the same for the index: 32 if it changed, 16 if not. The
                // skip check needs dirty masked by 0x2db to equal 146, which is 2 | 16 | 128.
                if ((changedFlags and 0x70) == 0) {
                    dirty = dirty or if ((itemComposer as ComposerImpl).changed(index)) 32 else 16
                }
                // Skip recomposition when neither the scope nor the index changed.
                if ((dirty and 0x2db) == 146 && (itemComposer as ComposerImpl).skipping) {
                    itemComposer.skipToGroupEnd()
                } else {
                    // index must be within the bounds of state, or the lookup throws.
                    val pair = (state as List<*>)[index] as Pair<*, *>
                    val cheat = pair.first as Cheat
                    val enabled = pair.second as Boolean
                    // Each row shows the cheat title with its current enabled flag and a toggle
                    // bound to that cheat. A divider follows it.
                    CheatRow(cheat.name, enabled, ToggleCheatAction(owner as CheatsViewModel, 19, cheat), itemComposer, 0)
                    itemComposer.render { HorizontalDivider(
                        Modifier.padding(vertical = 8.dp),
                        color = ColorPalette.divider,
                    ) }
                }
            }
        }
    }

    fun invoke(scope: AnimatedScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        when (kind) {
            else -> {
                val bundle = entry.arguments
                // Bundle getters return false, 0 or 0f for a missing key. The fallbacks only apply
                // when arguments is null, and songId then becomes "".
                val songId = bundle?.getString("songId") ?: ""
                val isJourney = entry.arguments?.getBoolean("isJourney") ?: false
                val transposition = entry.arguments?.getInt("transposition") ?: 0
                val initialPosition = entry.arguments?.getFloat("initialPosition") ?: 0f
                @Suppress("UNCHECKED_CAST")
                val onNext = state as () -> Unit
                val singAdvance = owner as NavController
                SessionComponents.SongScreen(
                    songId, isJourney, transposition, initialPosition, null,
                    SwitchLambda(singAdvance, onNext), ComposeLambda(onNext, singAdvance, entry, 3), JourneyNavAction(singAdvance, 3),
                    false, null, null, null,
                    composer, 0, 0, 3856,
                )
            }
        }
    }
}
