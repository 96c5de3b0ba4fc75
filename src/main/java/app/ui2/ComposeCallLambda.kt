/*
 * Replays one of two screen composables with arguments captured at construction, as a (Composer,
 * Int) lambda. switchId 1 renders a cheat experiment item, and any other id renders the bottom bar
 * navigation. The five untyped slots are cast to the chosen call's parameter types only inside
 * invokeWith, so a wrong argument shows up as a ClassCastException when the lambda runs, not when
 * it is built.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")

package app.ui2

import app.cheats.CheatExperimentSelection
import app.screens.ScreenComposables
import androidx.navigation.NavController as ScreenHost
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import app.session.SessionScreens
import androidx.compose.runtime.updateChangedFlags
import com.melnora.simplysingdroid.ui.cheats.CheatsExperimentsViewModel

class ComposeCallLambda(
    first: Any?,
    second: Any,
    enabled: Boolean,
    third: Any,
    fourth: Any,
    fifth: Function<*>,
    flags: Int,
    switchId: Int
) : (Composer, Int) -> Unit {
    /**
     * Decides how first through fifth are cast; the same slots feed different parameter types in
     * the two branches.
     */
    val switchId: Int = switchId
    val enabled: Boolean = enabled
    val flags: Int = flags
    val first: Any? = first
    val second: Any = second
    val third: Any = third
    val fourth: Any = fourth
    val fifth: Function<*> = fifth

    override fun invoke(composer: Composer, changed: Int) {
        invokeWith(composer, changed)
    }

    /**
     * Ignores changed and passes updateChangedFlags(flags or 1), the stored flags with bit 0 set,
     * to whichever composable is chosen.
     */
    fun invokeWith(composer: Composer, changed: Int) {
        when (switchId) {
            1 -> SessionScreens.CheatExperimentItem(
                first as String?, second as String, enabled,
                third as CheatsExperimentsViewModel,
                fourth as CheatExperimentSelection, fifth as (String?) -> Unit,
                composer, updateChangedFlags(flags or 1)
            )
            else -> ScreenComposables.BottomBarNavigation(
                first as ScreenHost, second as PaddingValues, enabled,
                third as () -> Unit, fourth as () -> Unit, fifth as (Any) -> Unit,
                composer, updateChangedFlags(flags or 1)
            )
        }
    }
}
