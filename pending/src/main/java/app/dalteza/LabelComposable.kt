package app.dalteza

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.components.Widgets
import app.theme.AppTypography
import app.theme.ColorPalette
import audio.pitch.VoiceType
import kotlin.jvm.functions.Function3
import app.ui2.n4_2
import v0.i3_2
import z1.IA.JHwYzmkNaC

/**
 * One class backs several composable lambdas. variant picks which one runs, and valueState must
 * hold a String? for variants 1 to 7 but a Number for the label.
 */
class LabelComposable(
    val valueState: i3_2,
    val variant: Int,
) : Function3<Any?, Composer, Int, Unit> {
    // Variants 1 to 7 are AnimatedVisibility contents; every other variant draws the voice type label.
    override fun invoke(
        argument: Any?,
        composer: Composer,
        changed: Int
    ) {
        when (variant) {
            // The cast depends on the variant, so a wrong argument type throws ClassCastException
            // instead of drawing anything.
            1, 2, 3, 4, 5, 6, 7 -> invoke(argument as v.l0_2, composer, changed)
            else -> drawLabel(argument as VoiceType?, composer, changed)
        }
    }

    fun drawLabel(voiceType: VoiceType?, composer: Composer, changed: Int) {
        var dirty = changed
        // If bits 0xe are unset, the caller gave no change info for voiceType, so the composer is
        // asked: 4 marks it changed, 2 unchanged.
        if ((changed and 0xe) == 0) {
            dirty = changed or (if (composer.changed(voiceType)) 4 else 2)
        }
        // Skip only when voiceType is known to be unchanged and the composer allows skipping.
        // Otherwise the label is drawn again.
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // A null voice type draws a single space, not an empty string.
        val label = voiceType?.label ?: " "
        val color = ColorPalette.primary
        val fontWeight = o2.e0_2.l
        val fontSize = Widgets.scaledSize(56, composer)
        val sized = androidx.compose.foundation.layout.f_2.g(Modifier)
        // The same float goes into both size arguments.
        val size = (valueState.value as Number).toFloat()
        val sizedModifier = androidx.compose.ui.draw.a_2.h(sized, size, size)
        val textStyle: j2.e0_2 = j2.e0_2.a(
            0,
            8388607,
            0L,
            0L,
            0L,
            0L,
            null,
            (composer as v0.p_2).l(n4_2.a) as j2.e0_2,
            null,
            null,
            null,
            null,
            u2.r_2.d
        )
        n4_2.b(
            label,
            sizedModifier,
            color,
            fontSize,
            null,
            fontWeight,
            AppTypography.fontFamily,
            0L,
            null,
            u2.i_2(3),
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

    fun invoke(scope: v.l0_2, composer: Composer, changed: Int) {
        when (variant) {
            1 -> {
                val value = valueState.value as String?
                Widgets.LabeledValue("Lowest part", value ?: "", ColorPalette.lowestPart, composer, 390)
            }
            2 -> {
                val value = valueState.value as String?
                Widgets.LabeledValue("Highest part", value ?: "", ColorPalette.highestPart, composer, 390)
            }
            // Unlike the other variants, a null value is passed through here instead of being
            // replaced by an empty string.
            3 -> Widgets.CaptionText(valueState.value as String?, null, composer, 48)
            4 -> {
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
