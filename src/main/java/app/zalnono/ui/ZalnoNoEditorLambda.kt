/*
 * Keeps every argument of one ZalnoNoEditor call as a field, so the call can be run again from any
 * composer. The fields follow the same position order as RangeSelectionScreenLambda's direct call:
 * twenty-seven content values, the composer, then four integers.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.zalnono.ui

import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.melnora.simplysingdroid.model.song.ZalnoNo
import kotlin.Function0
import kotlin.Function1
import rangeselection.RangeSelectionComposables
import androidx.compose.runtime.Composer as l_2

/**
 * Repeats ZalnoNoEditor with the captured arguments. The four padding values are not layout
 * arguments: they fill the trailing integer slots after the composer.
 */
class ZalnoNoEditorLambda(
    val transpositionSteps: Int,
    val zalnoNo: ZalnoNo,
    val modifier: Modifier,
    val isVisible: Boolean,
    val onIncrease: Function0<Unit>,
    val onDecrease: Function0<Unit>,
    val onSeek: Function1<Any, Unit>,
    val onReset: Function0<Unit>,
    val onPlay: Function0<Unit>,
    val onStop: Function0<Unit>,
    val titleText: String,
    val subtitleText: String,
    val hasLowerRange: Boolean,
    val hasUpperRange: Boolean,
    val hasMicRange: Boolean,
    val hasSlider: Boolean,
    val hasDivider: Boolean,
    val primaryLabel: String,
    val secondaryLabel: String,
    val showHint: Boolean,
    val showBadge: Boolean,
    val showBorder: Boolean,
    val showShadow: Boolean,
    val isCompact: Boolean,
    val isRounded: Boolean,
    val isHighlighted: Boolean,
    val errorText: String,
    val paddingStart: Int,
    val paddingTop: Int,
    val paddingEnd: Int,
    val paddingBottom: Int,
) : (l_2, Int) -> Unit {
    /**
     * The arguments must keep ZalnoNoEditor's positional order. In the screen's direct call,
     * titleText's slot receives the guidanceTitle value, subtitleText's slot the guidanceSubtitle
     * value, and hasDivider's slot the isAdjusting value.
     */
    override fun invoke(composer: l_2, changed: Int) {
        // paddingStart gets its lowest bit set before updateChangedFlags, paddingTop and
        // paddingEnd go through updateChangedFlags as they are, and paddingBottom is passed raw.
        // The screen's direct call puts 64, 0, 0 and 134086664 in these same four slots.
        RangeSelectionComposables.ZalnoNoEditor(
            transpositionSteps,
            zalnoNo,
            modifier,
            isVisible,
            onIncrease,
            onDecrease,
            onSeek,
            onReset,
            onPlay,
            onStop,
            titleText,
            subtitleText,
            hasLowerRange,
            hasUpperRange,
            hasMicRange,
            hasSlider,
            hasDivider,
            primaryLabel,
            secondaryLabel,
            showHint,
            showBadge,
            showBorder,
            showShadow,
            isCompact,
            isRounded,
            isHighlighted,
            errorText,
            composer,
            updateChangedFlags(paddingStart or 1),
            updateChangedFlags(paddingTop),
            updateChangedFlags(paddingEnd),
            paddingBottom,
        )
    }
}
