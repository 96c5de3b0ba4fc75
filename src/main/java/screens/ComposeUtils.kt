package screens

import androidx.compose.runtime.MutableIntState

/** The tap counter of the onboarding welcome's secret sequence (app.onboarding.StateUpdater) reads and writes through these. */
object ComposeUtils {
    @JvmStatic
    fun getTapCount(state: MutableIntState): Int = state.intValue

    @JvmStatic
    fun setTapCount(state: MutableIntState, count: Int) {
        state.intValue = count
    }
}
