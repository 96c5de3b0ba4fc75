package app.zalnono.ui

import com.melnora.simplysingdroid.ui.range.RangeSelectionViewModel
import shared.ComposeUtils

    /**
     * Kinds 0 and 2 preview the highest note, and 1 and any other kind the lowest. Kinds 0 and 1
     * log a press event; the others log a click event.
     */
    class PreviewAction(
        val viewModel: RangeSelectionViewModel,
        val source: String,
        val kind: Int,
    ) : Function0<Unit> {

        override fun invoke() {
            when (kind) {
                0 -> {
                    ComposeUtils.logPressEvent(viewModel, "highest_preview", source)
                    viewModel.playHighPreview()
                }
                1 -> {
                    ComposeUtils.logPressEvent(viewModel, "lowest_preview", source)
                    viewModel.playLowPreview()
                }
                2 -> {
                    ComposeUtils.logClickEvent(viewModel, "highest_preview", source)
                    viewModel.playHighPreview()
                }
                else -> {
                    ComposeUtils.logClickEvent(viewModel, "lowest_preview", source)
                    viewModel.playLowPreview()
                }
            }
        }
    }
