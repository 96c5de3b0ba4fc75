/*
 * Runs one of several range-screen actions chosen by mode: clearing the error message, loading
 * previews, or moving the guidance sequence forward. Each guidance branch advances only at the
 * guidanceIndex values it lists and leaves every other step where it is.
 */
package app.zalnono.ui

import com.melnora.simplysingdroid.ui.range.RangeSelectionViewModel

class RangeActionRunner(
    private val model: RangeSelectionViewModel,
    private val mode: Int
) : () -> Unit {

    override fun invoke() {
        when (mode) {
            0 -> model._errorMessage.value = null
            1 -> model.loadPreviews()
            2 -> model.loadPreviews()
            3 -> model._errorMessage.value = null
            4 -> {
                // showGuidance and guidanceIndex are read after onGuidanceTapped returns, so they
                // reflect any change that call made.
                model.onGuidanceTapped()
                if (model.showGuidance) when (model.guidanceIndex) {
                    2, 7, 8 -> model.nextGuidanceStep()
                }
            }
            5 -> {
                model.onGuidanceTapped()
                if (model.showGuidance) when (model.guidanceIndex) {
                    10, 11 -> model.nextGuidanceStep()
                }
            }
            6 -> {
                model._guidancePlaying.value = false
                // Every index from 0 to 15 is listed in one of the two groups; any other value
                // throws IllegalStateException.
                when (model.guidanceIndex) {
                    0, 1, 3, 5, 6, 13, 14 -> model.nextGuidanceStep()
                    2, 4, 7, 8, 9, 10, 11, 12, 15 -> Unit
                    else -> throw IllegalStateException("Unsupported guidanceIndex: ${model.guidanceIndex}")
                }
            }
            else -> model._guidancePlaying.value = false
        }
    }
}
