/*
 * Renders a button's label text as row content in one of three styles picked by kind. Kind 0 draws
 * it through materialText at size 24 in bold. Kind 1 and every other kind draw it through
 * styledText at size 16, bold, in basisGroteskFontFamily, and differ only in which bits of flags
 * become the text call's changed mask. Each branch first checks whether it may skip drawing.
 */
package app.zalnono.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.theme.basisGroteskFontFamily
import app.theme.ColorPalette
import common.ComposeUtils

class ButtonContent(
    private val label: String,
    private val flags: Int,
    private val kind: Int
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // With changed = 16 only bit 4 survives the mask, so the value equals 16 and, if
                // the composer allows skipping, the group is skipped; changed = 17 also keeps bit
                // 0, so the text is drawn.
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                ComposeUtils.materialText(
                    label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    TextStyle(
                        color = ColorPalette.buttonTextColor,
                        fontSize = ComposeUtils.textSize(24, composer),
                        fontWeight = FontWeight.Bold
                    ),
                    composer,
                    flags and 0xe,
                    0,
                    65534
                )
            }

            1 -> {
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // Bits 13 to 15 of flags become bits 1 to 3 of the mask: flags = 0x6000 gives
                // 0x6000 shr 12 = 6, and 6 and 0xe = 6.
                ComposeUtils.styledText(
                    label, null, 0L, null, null, null, 0L, null, null, 0L, 0, 0, 1,
                    TextStyle(
                        color = ColorPalette.buttonTextColor,
                        fontSize = ComposeUtils.textSize(16, composer),
                        fontWeight = FontWeight.Bold,
                        fontFamily = basisGroteskFontFamily
                    ),
                    composer,
                    flags shr 12 and 0xe,
                    384,
                    4094
                )
            }

            else -> {
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // Same as kind 1 but reads bits 10 to 12 of flags: flags = 0xC00 gives 0xC00 shr 9
                // = 6, which the mask keeps as 6.
                ComposeUtils.styledText(
                    label, null, 0L, null, null, null, 0L, null, null, 0L, 0, 0, 1,
                    TextStyle(
                        color = ColorPalette.buttonTextColor,
                        fontSize = ComposeUtils.textSize(16, composer),
                        fontWeight = FontWeight.Bold,
                        fontFamily = basisGroteskFontFamily
                    ),
                    composer,
                    flags shr 9 and 0xe,
                    384,
                    4094
                )
            }
        }
    }
}
