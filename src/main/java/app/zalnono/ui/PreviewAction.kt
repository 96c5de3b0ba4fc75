/*
 * Turns a range-preview button click into a no-argument callback. It records an analytics event
 * for the given source, then starts the high or low preview on the view model.
 */
package app.zalnono.ui

import com.melnora.simplysingdroid.ui.range.RangeSelectionViewModel
import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel

    class PreviewAction(
        val viewModel: RangeSelectionViewModel,
        val source: String,
        val kind: Int,
    ) : Function0<Unit> {

        override fun invoke() {
            // Kinds 0 and 2 play the high preview, and 1 or any other value plays the low one.
            // Kinds 0 and 1 log through logButtonEvent, the rest through
            // BaseSimplyViewModel.trackButton; logging always comes before playback.
            when (kind) {
                0 -> {
                    viewModel.logButtonEvent("highest_preview", source)
                    viewModel.playHighPreview()
                }
                1 -> {
                    viewModel.logButtonEvent("lowest_preview", source)
                    viewModel.playLowPreview()
                }
                2 -> {
                    BaseSimplyViewModel.trackButton(viewModel, "highest_preview", source)
                    viewModel.playHighPreview()
                }
                else -> {
                    BaseSimplyViewModel.trackButton(viewModel, "lowest_preview", source)
                    viewModel.playLowPreview()
                }
            }
        }
    }
