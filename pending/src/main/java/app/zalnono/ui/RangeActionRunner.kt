package app.zalnono.ui

import com.melnora.simplysingdroid.ui.range.RangeSelectionViewModel

class Lambda_RangeAction(
    private val model: RangeSelectionViewModel,
    private val mode: Int
) : () -> Unit {

    override fun invoke() {
        // Modes 0 and 3 behave identically, as do modes 1 and 2. Any mode above 6 only hides the
        // guidance dialog.
        when (mode) {
            0 -> model.errorMessage.value = null
            1 -> model.retry()
            2 -> model.retry()
            3 -> model.errorMessage.value = null
            4 -> {
                model.onGuidanceTapped()
                // Guidance advances only while it is still active after the tap, and only at
                // indices 2, 7 or 8.
                if (model.isGuidanceActive) when (model.guidanceIndex) {
                    2, 7, 8 -> model.showNextGuidance()
                }
            }
            5 -> {
                model.onGuidanceTapped()
                if (model.isGuidanceActive) when (model.guidanceIndex) {
                    10, 11 -> model.showNextGuidance()
                }
            }
            6 -> {
                model.isGuidanceDialogVisible.value = false
                // Indices 0 to 15 are all handled, and any other index throws
                // IllegalStateException.
                when (model.guidanceIndex) {
                    0, 1, 3, 5, 6, 13, 14 -> model.showNextGuidance()
                    2, 4, 7, 8, 9, 10, 11, 12, 15 -> Unit
                    else -> throw IllegalStateException("Unsupported guidanceIndex: ${model.guidanceIndex}")
                }
            }
            else -> model.isGuidanceDialogVisible.value = false
        }
    }
}
