/*
 * Click handler for the transposition buttons. It logs a button event with the current
 * transposition and the song id, then asks the view model to move the transposition. Mode 0 means
 * up; every other mode means down.
 */
package app.zalnono.ui

import analytics.IntParam as IntParameter
import analytics.StringParam as StringParameter
import com.melnora.simplysingdroid.ui.range.RangeSelectionViewModel
import kotlin.Function0
import rangeselection.RangeSelectionComposables
import androidx.compose.runtime.IntState as i3_2

class TranspositionChangeAction(
    val viewModel: RangeSelectionViewModel,
    val songId: String,
    val transpositionState: i3_2,
    val mode: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (mode) {
            0 -> {
                // The logged transposition is read from the state before transposeUp is called, so
                // the event carries the value as it stood when the button was pressed.
                val params = mapOf(
                    *arrayOf(
                        "transposition" to IntParameter(RangeSelectionComposables.transpositionValue(transpositionState)),
                        "song_id" to StringParameter(songId),
                    )
                )
                viewModel.logButtonEvent(
                    "increase_transposition",
                    "song_range_adjustment",
                    params,
                )
                viewModel.transposeUp()
            }
            else -> {
                val params = mapOf(
                    *arrayOf(
                        "transposition" to IntParameter(RangeSelectionComposables.transpositionValue(transpositionState)),
                        "song_id" to StringParameter(songId),
                    )
                )
                viewModel.logButtonEvent(
                    "decrease_transposition",
                    "song_range_adjustment",
                    params,
                )
                viewModel.transposeDown()
            }
        }
    }
}
