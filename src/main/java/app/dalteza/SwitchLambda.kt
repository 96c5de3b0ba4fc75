package app.dalteza

import androidx.navigation.NavController
import app.speech.SpeechMode

/**
 * The speech result's way on to the vocal range test ([site] 3): it opens the essence graph with the
 * result's variant, so the test knows where it was started from.
 */
class SwitchLambda(
    private val navController: NavController,
    private val site: Int,
    private val variant: SpeechMode,
) : () -> Unit {
    override fun invoke() {
        navController.navigate("essence_vocal_range_entry_point?animationOff=false&speechResultVariant=$variant")
    }
}
