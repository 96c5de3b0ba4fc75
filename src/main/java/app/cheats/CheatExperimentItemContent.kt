/*
 * Renders one row of a lazy experiments list. It takes the entry at the given index and reads the
 * active key from the shared state, then hands both to SessionScreens.CheatExperimentItem. It also
 * passes a remembered callback that writes back into that same state. The variant decides both the
 * boolean flag given to the item and the integer (3 or 4) given to the state setter.
 */
package app.cheats

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.session.SessionScreens
import app.ui.actions2.StateSetterAction
import com.melnora.simplysingdroid.ui.cheats.CheatsExperimentsViewModel

class CheatExperimentItemContent(
    val entries: List<Map.Entry<String, CheatExperimentSelection>>,
    val viewModel: CheatsExperimentsViewModel,
    val activePrefKey: MutableState<String?>,
    val variant: Int
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(lazyItemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var dirty = changed
        // The composer is asked about the scope only when the caller has not already settled its
        // change state, and the answer is folded into dirty; the index check below works the same
        // way.
        if ((changed and 0xe) == 0) {
            dirty = (if (composer.changed(lazyItemScope)) 4 else 2) or changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Skip when neither the scope nor the index changed
        if ((dirty and 0x2db) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        // index comes from the lazy list and must lie within entries, or the lookup throws.
        val entry = entries[index]
        // Reading value during composition ties this row's recomposition to changes of the active
        // key.
        val status = activePrefKey.value

        // Keep the same callback while the state holder stays the same
        composer.startReplaceableGroup(1157296644)
        val stateChanged = composer.changed(activePrefKey)
        var callback = composer.rememberedValue()
        // Composer.Empty marks a slot with nothing remembered yet. A new setter is built on first
        // composition or when a different MutableState instance arrives; otherwise the remembered
        // one is reused, so the item gets a stable callback.
        if (stateChanged || callback === Composer.Empty) {
            callback = StateSetterAction(
                activePrefKey as MutableState<Any?>,
                if (variant == 0) 3 else 4
            )
            composer.updateRememberedValue(callback)
        }
        composer.endReplaceableGroup()

        @Suppress("UNCHECKED_CAST")
        SessionScreens.CheatExperimentItem(
            status,
            entry.key,
            variant != 0,
            viewModel,
            entry.value,
            callback as (String?) -> Unit,
            composer,
            37248
        )
    }
}
