/*
 * Wraps the editor's raise and lower transposition buttons as no-argument callbacks: kind 0
 * raises, any other kind lowers, and each logs the song id and current transposition first.
 */
package app.zalnono.ui

import analytics.IntParam
import analytics.StringParam
import com.melnora.simplysingdroid.ui.range.RangeSelectionViewModel
import androidx.compose.runtime.State

    class TranspositionChange(
        val viewModel: RangeSelectionViewModel,
        val source: String,
        val songId: String,
        val transposition: State<Int>,
        val kind: Int,
    ) : Function0<Unit> {

        override fun invoke() {
            when (kind) {
                0 -> {
                    // The transposition is read before the change is requested, so the log records
                    // the value the user pressed from. For example, at 2, raising logs 2.
                    viewModel.logButtonEvent(
                        "increase_transposition",
                        source,
                        mapOf(
                            "transposition" to IntParam(transposition.value),
                            "song_id" to StringParam(songId),
                        ),
                    )
                    viewModel.transposeUp()
                }
                else -> {
                    viewModel.logButtonEvent(
                        "decrease_transposition",
                        source,
                        mapOf(
                            "transposition" to IntParam(transposition.value),
                            "song_id" to StringParam(songId),
                        ),
                    )
                    viewModel.transposeDown()
                }
            }
        }
    }
