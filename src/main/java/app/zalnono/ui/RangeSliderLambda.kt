/*
 * Stores the arguments of one SessionScreens.ZalnoNoAdjustmentScreen call and repeats that call
 * each time it is invoked with a composer.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.zalnono.ui

import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.melnora.simplysingdroid.ui.range.RangeSelectionViewModel
import kotlin.Function0
import screens.SessionScreens
import androidx.compose.runtime.Composer as l_2
import app.zalnono.ui.SongOrigin as RangeSelectionColors

class RangeSliderLambda(
    val songId: String,
    val isEnabled: Boolean,
    val scale: Float,
    val steps: Int,
    val colors: RangeSelectionColors,
    val modifier: Modifier?,
    val onValueChange: (String, Int, Float, RangeSelectionColors) -> Unit,
    val onFinished: Function0<Unit>,
    val viewModel: RangeSelectionViewModel?,
    val changedBits: Int,
    val defaultBits: Int,
) : (l_2, Int) -> Unit {
    override fun invoke(composer: l_2, changed: Int) {
        // SongOrigin appears under the alias RangeSelectionColors, both for colors and in
        // onValueChange's type. changedBits gets its lowest bit set before updateChangedFlags,
        // while defaultBits is passed unchanged.
        SessionScreens.ZalnoNoAdjustmentScreen(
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
            updateChangedFlags(changedBits or 1),
            defaultBits,
        )
    }
}
