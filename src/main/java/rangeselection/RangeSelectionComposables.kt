package rangeselection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.IntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.render
import app.theme.ColorPalette
import app.ui.components.PrimaryButton
import app.zalnono.ui.PitchControlLambda
import app.zalnono.ui.ZalnoNoEditorLambda
import app.zalnono.ui.SongItemLambda
import app.zalnono.ui.ButtonContent
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import common.ComposeUtils
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import com.melnora.simplysingdroid.model.song.ZalnoNo

/** The parts of the key choice (`range_selection/...`, SessionScreens.ZalnoNoAdjustmentScreen). */
object RangeSelectionComposables {
    /**
     * The song's key within its range ([zalnoNo]): UP ([onIncrease], pressable with [hasUpperRange]
     * below the range's top), the key [transpositionSteps] with the range, DOWN ([onDecrease],
     * with [hasLowerRange] above its bottom), a progress while a preview loads ([hasDivider]), [errorText] (the journey's range panel's song title) when
     * not empty, and the previews of the song's highest ([onPlay], [primaryLabel]) and lowest ([onStop],
     * [secondaryLabel]) parts, pressable with [hasMicRange]; the keys as bars and, with [hasSlider], a
     * handle dragging the key ([onSeek] each move, [onReset] once dropped). The looks' flags have no part here.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "NAME_SHADOWING", "UNCHECKED_CAST")
    fun ZalnoNoEditor(
        transpositionSteps: Int, zalnoNo: ZalnoNo, modifier: Modifier, isVisible: Boolean, onIncrease: () -> Unit,
        onDecrease: () -> Unit, onSeek: (Any) -> Any, onReset: () -> Unit, onPlay: () -> Unit, onStop: () -> Unit,
        titleText: String?, subtitleText: String?, hasLowerRange: Boolean, hasUpperRange: Boolean, hasMicRange: Boolean,
        hasSlider: Boolean, hasDivider: Boolean, primaryLabel: String?, secondaryLabel: String?, showHint: Boolean,
        showBadge: Boolean, showBorder: Boolean, showShadow: Boolean, isCompact: Boolean, isRounded: Boolean,
        isHighlighted: Boolean, errorText: String?, composer: Composer, changed: Int, changed1: Int, changed2: Int,
        defaults: Int
    ) {
        // The previews' labels left to their defaults (bits 17 and 18) are
        // HIGH PREVIEW and LOW PREVIEW.
        val primaryLabel = primaryLabel?.takeIf { defaults and (1 shl 17) == 0 } ?: "HIGH PREVIEW"
        val secondaryLabel = secondaryLabel?.takeIf { defaults and (1 shl 18) == 0 } ?: "LOW PREVIEW"
        val errorText = errorText.orEmpty()
        val isVisible = isVisible && defaults and 8 == 0
        val restartComposer = composer.startRestartGroup(-1593302158)
        restartComposer.render {
            // The messages ([titleText], [subtitleText]) are shown by the key choice above the editor.
            Column(modifier, horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(4.dp)) {
                // UP and DOWN can't be pressed at the ends of the song's range.
                PitchControl(0, onIncrease, hasUpperRange && transpositionSteps < zalnoNo.highestTransposition, true, false, currentComposer, 0, 0)
                ComposeUtils.zalnoNoView(zalnoNo, transpositionSteps, rememberUpdatedState(transpositionSteps), 1f, null, currentComposer, 0, 24)
                PitchControl(1, onDecrease, hasLowerRange && transpositionSteps > zalnoNo.lowestTransposition, true, false, currentComposer, 0, 0)
                // The keys as bars, and a handle dragging the key while [hasSlider] (onSeek each move, onReset after).
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                    common.CoroutineLaunchers.rangeSection(Modifier, transpositionSteps, zalnoNo.lowestTransposition, zalnoNo.highestTransposition, false, currentComposer, 0, 0)
                    if (hasSlider) common.CoroutineLaunchers.rangeLayout(
                        48, 96, 0, {}, onReset, { onSeek(it) }, onReset, Modifier, remember(hasSlider) { mutableStateOf(hasSlider) },
                        false, false, currentComposer, 0, 0, 0
                    )
                }
                // A progress while [hasDivider] (the journey's range panel's isBusy: its previews loading).
                if (hasDivider) CircularProgressIndicator(color = ColorPalette.lightSecondary)
                if (errorText.isNotEmpty()) Text(errorText, color = ColorPalette.backgroundSecondaryFont)
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    TextButton(onPlay, enabled = hasMicRange, content = ButtonContent(primaryLabel, 0, 1) as @Composable RowScope.() -> Unit)
                    TextButton(onStop, enabled = hasMicRange, content = ButtonContent(secondaryLabel, 0, 1) as @Composable RowScope.() -> Unit)
                }
            }
        }
        restartComposer.endRestartGroup()?.updateScope(ZalnoNoEditorLambda(
            transpositionSteps, zalnoNo, modifier, isVisible, onIncrease, onDecrease, onSeek as (Any) -> Unit, onReset, onPlay, onStop,
            titleText.orEmpty(), subtitleText.orEmpty(), hasLowerRange, hasUpperRange, hasMicRange, hasSlider, hasDivider, primaryLabel,
            secondaryLabel, showHint, showBadge, showBorder, showShadow, isCompact, isRounded, isHighlighted, errorText,
            changed, changed1, changed2, defaults
        ))
    }

    /** The key that [state] holds (RangeSelectionScreenLambda, TranspositionChangeAction). */
    @JvmStatic
    fun transpositionValue(state: IntState): Int = state.intValue

    /**
     * A step of the key: UP ([direction] 0) or DOWN (any other), pressable while [enabled], to
     * [onAction]; [isPrimary] draws it as the primary button, else as a text button. [isDisabled] is
     * not read.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun PitchControl(
        direction: Int, onAction: () -> Unit, enabled: Boolean, isPrimary: Boolean, isDisabled: Boolean,
        composer: Composer, changed: Int, defaults: Int
    ) {
        val restartComposer = composer.startRestartGroup(1817352231)
        restartComposer.render {
            val label = if (direction == 0) "UP" else "DOWN"
            if (isPrimary) PrimaryButton(label, enabled = enabled, onClick = onAction)
            else TextButton(onAction, enabled = enabled) { Text(label) }
        }
        restartComposer.endRestartGroup()?.updateScope(PitchControlLambda(direction, onAction, enabled, isPrimary, isDisabled, changed, defaults))
    }

    /**
     * A line of the song's heading (its name, its artist): [text] in [color] (a Compose Color's
     * packed value) at [fontSize] sp.
     */
    @JvmStatic
    fun SongItem(text: String, color: Long, modifier: Modifier, fontSize: Float, composer: Composer, changed: Int, defaults: Int) {
        val restartComposer = composer.startRestartGroup(-1905461404)
        restartComposer.render { Text(text, modifier, Color(color.toULong()), fontSize.sp) }
        restartComposer.endRestartGroup()?.updateScope(SongItemLambda(text, color, modifier, fontSize, changed, defaults))
    }
}
