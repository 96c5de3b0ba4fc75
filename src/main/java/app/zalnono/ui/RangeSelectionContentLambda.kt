/*
 * Stores the arguments of one SongStageScreen call and repeats that call, with the stored values,
 * each time it is invoked with a composer.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.zalnono.ui

import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.melnora.simplysingdroid.ui.range.RangeSelectionViewModel
import kotlin.Function0
import app.journey.nav.JourneyStageScreens as RangeSelectionComposables
import androidx.compose.runtime.Composer as l_2

class RangeSelectionContentLambda(
    val songId: String,
    val isEditable: Boolean,
    val isSelected: Boolean,
    val transposition: Int,
    val songTitle: String?,
    val pitchScale: Float,
    val isEnabled: Boolean,
    val isLoading: Boolean,
    val modifier: Modifier?,
    val showControls: Boolean,
    val colorScheme: (String, Int, Float) -> Unit,
    val onClick: Function0<Unit>,
    val viewModel: RangeSelectionViewModel?,
    val changedBits: Int,
    val defaultBits: Int,
    val flags: Int,
) : (l_2, Int) -> Unit {
    override fun invoke(composer: l_2, changed: Int) {
        // RangeSelectionComposables here is the import alias for JourneyStageScreens, not the
        // rangeselection object the other files import. Of the three trailing ints, changedBits
        // gets its lowest bit set before updateChangedFlags, defaultBits goes through
        // updateChangedFlags as it is, and flags is passed unchanged.
        RangeSelectionComposables.SongStageScreen(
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
            updateChangedFlags(changedBits or 1),
            updateChangedFlags(defaultBits),
            flags,
        )
    }
}
