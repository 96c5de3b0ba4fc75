/*
 * Renders either a voice-type label or one of several part labels from one shared state, and
 * variant picks the path. The voice-type path reads valueState as a Number used as a scale factor.
 * Every other path reads it as a nullable String, so the kind of state a caller passes must match
 * the variant.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(InternalComposeApi::class)

package app.dalteza

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.components.Widgets
import app.theme.AppTypography
import app.theme.ColorPalette
import audio.pitch.VoiceType
import kotlin.jvm.functions.Function3
import app.common.ComposeUtils
import androidx.compose.runtime.State
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.draw.scale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextMotion
import app.theme.fontFamily
import app.theme.highestPart
import app.theme.lowestPart
import app.theme.primary
import z1.IA.JHwYzmkNaC

class LabelComposable(
    val valueState: State<*>,
    val variant: Int,
) : Function3<Any?, Composer, Int, Unit> {
    // Variants 1 to 7 are AnimatedVisibility contents; every other variant draws the voice type label.
    override fun invoke(
        argument: Any?,
        composer: Composer,
        changed: Int
    ) {
        when (variant) {
            // The cast selects the scope overload below; a variant in this range with an argument
            // that is not a scope fails here.
            1, 2, 3, 4, 5, 6, 7 -> invoke(argument as AnimatedVisibilityScope, composer, changed)
            else -> drawLabel(argument as VoiceType?, composer, changed)
        }
    }

    fun drawLabel(voiceType: VoiceType?, composer: Composer, changed: Int) {
        var dirty = changed
        // When the caller gives no change information for the voice type, the composer is asked
        // whether it differs from the last composition.
        if ((changed and 0xe) == 0) {
            dirty = changed or (if (composer.changed(voiceType)) 4 else 2)
        }
        // Skips the whole label when the voice type is unchanged and the composer allows skipping.
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // A null voice type shows a single space, so the text still takes up one line of height.
        val label = voiceType?.label ?: " "
        val color = ColorPalette.primary
        val fontWeight = FontWeight.Bold
        val fontSize = Widgets.scaledSize(56, composer)
        val sized = Modifier.wrapContentSize()
        // One factor scales both axes; for example, 1.5 draws the text, sized from 56, at one and
        // a half times that size, and 0 hides it.
        val size = (valueState.value as Number).toFloat()
        val sizedModifier = sized.scale(size, size)
        // Starts from the ambient text style and sets animated text motion, so the text renders
        // smoothly while its scale changes.
        val textStyle: TextStyle = ComposeUtils.copyTextStyle(
            0,
            8388607,
            0L,
            0L,
            0L,
            0L,
            null,
            composer.consume(LocalTextStyle) as TextStyle,
            null,
            null,
            null,
            null,
            TextMotion.Animated
        )
        ComposeUtils.MaterialText(
            label,
            sizedModifier,
            color,
            fontSize,
            null,
            fontWeight,
            AppTypography.fontFamily,
            0L,
            null,
            TextAlign.Center,
            0L,
            0,
            false,
            0,
            0,
            null,
            textStyle,
            composer,
            1769856,
            0,
            64912
        )
    }

    fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        when (variant) {
            // Variants 1 and 6 are identical, as are 2, 5 and the else branch; a null value shows
            // as empty text.
            1 -> {
                val value = valueState.value as String?
                Widgets.LabeledValue("Lowest part", value ?: "", ColorPalette.lowestPart, composer, 390)
            }
            2 -> {
                val value = valueState.value as String?
                Widgets.LabeledValue("Highest part", value ?: "", ColorPalette.highestPart, composer, 390)
            }
            // Variant 3 passes the possibly null string straight to the caption, with no
            // empty-text fallback.
            3 -> Widgets.CaptionText(valueState.value as String?, null, composer, 48)
            4 -> {
                // Variant 4 uses the lowest-part colour with a title taken from JHwYzmkNaC instead
                // of a literal.
                val title = JHwYzmkNaC.WwVWrysMIEeR
                val value = valueState.value as String?
                Widgets.LabeledValue(title, value ?: "", ColorPalette.lowestPart, composer, 390)
            }
            5 -> {
                val value = valueState.value as String?
                Widgets.LabeledValue("Highest part", value ?: "", ColorPalette.highestPart, composer, 390)
            }
            6 -> {
                val value = valueState.value as String?
                Widgets.LabeledValue("Lowest part", value ?: "", ColorPalette.lowestPart, composer, 390)
            }
            else -> {
                val value = valueState.value as String?
                Widgets.LabeledValue("Highest part", value ?: "", ColorPalette.highestPart, composer, 390)
            }
        }
    }
}
