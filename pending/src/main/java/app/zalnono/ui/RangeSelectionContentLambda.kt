package app.zalnono.ui

import com.google.android.gms.internal.measurement.o4_2
import com.melnora.simplysingdroid.ui.range.RangeSelectionViewModel
import kotlin.jvm.functions.Function0
import rangeselection.RangeSelectionComposables
import v0.l_2

/**
 * Holds every argument of RangeSelectionContent and repeats the call with whatever composer invoke
 * receives. Only the composer differs between runs.
 */
class RangeSelectionContentLambda(
    val songId: String,
    val isEditable: Boolean,
    val isSelected: Boolean,
    val transposition: Int,
    val songTitle: String,
    val pitchScale: Float,
    val isEnabled: Boolean,
    val isLoading: Boolean,
    val modifier: h1.m_2,
    val showControls: Boolean,
    val colorScheme: fm.l_2,
    val onClick: Function0<Unit>,
    val viewModel: RangeSelectionViewModel,
    val changedBits: Int,
    val defaultBits: Int,
    val flags: Int,
) : (l_2, Int) -> Unit {
    override fun invoke(composer: l_2, changed: Int) {
        // changedBits always reaches o4_2.s with its lowest bit set, so 6 becomes 7 and 7 stays 7.
        // defaultBits goes through o4_2.s unchanged, and flags is passed raw.
        RangeSelectionComposables.RangeSelectionContent(
            songId,
            isEditable,
            isSelected,
            transposition,
            songTitle,
            pitchScale,
            isEnabled,
            isLoading,
            modifier,
            showControls,
            colorScheme,
            onClick,
            viewModel,
            composer,
            o4_2.s(changedBits or 1),
            o4_2.s(defaultBits),
            flags,
        )
    }
}
