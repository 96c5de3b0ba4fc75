package shared

import androidx.compose.runtime.State
import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel

/** The key choice's reads of its transposition and its click log (app/zalnono/ui/SkipOrContinue). */
object ComposeUtils {
    /** The key that [state] holds. */
    @JvmStatic
    fun transpositionOf(state: State<*>): Int = state.value as Int

    /** The key that [state] holds, as handed on to the song (none when it holds none). */
    @JvmStatic
    fun transpositionArgOf(state: State<*>): Int? = state.value as Int?

    /** A press of [buttonName] on [screenName], logged as the view model logs its buttons. */
    @JvmStatic
    fun logClickEvent(viewModel: BaseSimplyViewModel, buttonName: String, screenName: String) = viewModel.logButtonEvent(buttonName, screenName)
}
