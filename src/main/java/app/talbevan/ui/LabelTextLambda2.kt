/*
 * Draws one text label through ComposeUtils.MaterialText in one of two styles chosen by step, and
 * lets Compose skip the work when nothing it depends on has changed.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.talbevan.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.text.style.TextAlign
import app.common.ComposeUtils
import app.theme.ColorPalette
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.text.font.FontWeight as e0_2
import app.theme.captionColor
import app.theme.labelColor

/**
 * Draws [label] as text; [step] 0 uses the label colour, any other value
 * the smaller, centred caption style.
 */
class LabelTextLambda2(
    val label: String,
    val changed: Int,
    val step: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        // Skip when nothing changed and the composer allows skipping.
        if ((p2 and 0xb) == 2 && p1.skipping) {
            // With p2 = 2 the masked value is 2, so the group is skipped if the composer allows
            // it. With p2 = 3, bit 0 is set, the masked value is 3 and the label is always drawn.
            p1.skipToGroupEnd()
            return
        }
        when (step) {
            // The label's flags come from bits 10 to 12 of changed, shifted down to bits 1 to 3.
            // For example, changed = 0x800 gives 0x800 shr 9 = 4, then 4 and 0xe = 4, then 4 or
            // 0x180 = 0x184.
            0 -> ComposeUtils.MaterialText(
                label, null, ColorPalette.labelColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, p1, changed shr 9 and 0xe or 0x180, 0, 131066,
            )
            else -> {
                // The text size is computed through the composer before drawing. Here the flags
                // come from changed shr 3 instead, so changed = 0x20 gives 4, and 4 or 0x30180 =
                // 0x30184.
                val fontSize = ComposeUtils.textSize(12, p1)
                ComposeUtils.MaterialText(
                    label, null, ColorPalette.captionColor, fontSize, null, e0_2.Bold, null, 0L, null, TextAlign.Center,
                    0L, 0, false, 0, 0, null, null, p1, changed shr 3 and 0xe or 0x30180, 0, 130514,
                )
            }
        }
    }
}
