package app.ui2

import app.cheats.CheatExperimentSelection
import app.binder.ComposeUtils
import app.host.ScreenHost
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.screens.SessionScreens
import com.google.android.gms.internal.measurement.o4_2
import com.melnora.simplysingdroid.ui.cheats.CheatsExperimentsViewModel

class ComposeCallLambda(
    first: Any,
    second: Any,
    enabled: Boolean,
    third: Any,
    fourth: Any,
    fifth: Function<*>,
    flags: Int,
    switchId: Int
) : (Composer, Int) -> Unit {
    /**
     * switchId picks the target below. The other fields must hold the types that branch casts to,
     * or invocation throws ClassCastException.
     */
    val switchId: Int = switchId
    val enabled: Boolean = enabled
    val flags: Int = flags
    val first: Any = first
    val second: Any = second
    val third: Any = third
    val fourth: Any = fourth
    val fifth: Function<*> = fifth

    override fun invoke(composer: Composer, changed: Int) {
        invokeWith(composer, changed)
    }

    /**
     * The changed argument is ignored, and the captured flags are passed with their lowest bit
     * set. Any switchId other than 0 or 1 falls to the renderScreen branch.
     */
    fun invokeWith(composer: Composer, changed: Int) {
        when (switchId) {
            0 -> ChangedFlagRenderer.renderWithState(
                first as Modifier, second as TextFieldState, enabled,
                third as MutableInteractionSource, fourth as Function3<*, *, *, *>,
                fifth as Function3<*, *, *, *>,
                composer, o4_2.s(flags or 1)
            )
            1 -> SessionScreens.render(
                first as String, second as String, enabled,
                third as CheatsExperimentsViewModel,
                fourth as CheatExperimentSelection, fifth as (Any) -> Unit,
                composer, o4_2.s(flags or 1)
            )
            else -> ComposeUtils.renderScreen(
                first as ScreenHost, second as PaddingValues, enabled,
                third as () -> Unit, fourth as () -> Unit, fifth as (Any) -> Unit,
                composer, o4_2.s(flags or 1)
            )
        }
    }
}
