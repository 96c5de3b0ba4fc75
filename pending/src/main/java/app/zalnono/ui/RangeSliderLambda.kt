package app.zalnono.ui

import com.google.android.gms.internal.measurement.o4_2
import com.melnora.simplysingdroid.ui.range.RangeSelectionViewModel
import kotlin.jvm.functions.Function0
import rangeselection.RangeSelectionComposables
import v0.l_2

/**
 * Holds every argument of RangeSlider and repeats the call with the composer passed to invoke.
 */
class RangeSliderLambda(
    val songId: String,
    val isEnabled: Boolean,
    val scale: Float,
    val steps: Int,
    val colors: RangeSelectionColors,
    val modifier: h1.m_2,
    val onValueChange: fm.m_2,
    val onFinished: Function0<Unit>,
    val viewModel: RangeSelectionViewModel,
    val changedBits: Int,
    val defaultBits: Int,
) : (l_2, Int) -> Unit {
    override fun invoke(composer: l_2, changed: Int) {
        // changedBits reaches o4_2.s with its lowest bit set, so 8 becomes 9. defaultBits is
        // passed raw.
        RangeSelectionComposables.RangeSlider(
            songId,
            isEnabled,
            scale,
            steps,
            colors,
            modifier,
            onValueChange,
            onFinished,
            viewModel,
            composer,
            o4_2.s(changedBits or 1),
            defaultBits,
        )
    }
}
