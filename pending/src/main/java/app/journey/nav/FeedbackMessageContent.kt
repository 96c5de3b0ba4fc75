package app.journey.nav

import app.constants4.AppStrings
import app.theme.AppTypography
import app.theme.ColorPalette
import ui.ComposeUtils

// Feedback text: "Adjust and retry" when flagged and the verdict is not PERFECT, else the default text.
class FeedbackMessageContent(
    private val case0IsOk: Boolean, private val case0Range: PitchVerdict,
) : (v0.l_2, Int) -> Unit {
    override fun invoke(
        composer: v0.l_2, _unused_changed: Int,
    ) {
        // The changed bits are read here: bits under 0xb equal to 2 together with F() skip drawing
        // entirely.
        if ((_unused_changed and 0xb) == 2) {
            val composerImpl = composer as v0.p_2
            if (composerImpl.F()) {
                composerImpl.T()
                return
            }
        }
        val message = when {
            // Only case0IsOk true with a non-PERFECT verdict shows the retry text; every other
            // combination, including false with PERFECT, shows the default.
            case0IsOk && case0Range != PitchVerdict.PERFECT -> "Adjust and retry"
            else -> AppStrings.feedbackDefaultText
        }
        val fontFamily = AppTypography.basisGroteskFontFamily
        val fontWeight = o2.e0_2.i
        val color = ColorPalette.feedbackTextColor
        val fontSize = ComposeUtils.scaledSp(14, composer)
        ComposeUtils.StyledText(
            message,
            null, 0L, null, null, null, 0L, null, null, 0L, 0, 0, 1,
            j2.e0_2(color, fontSize, fontWeight, fontFamily, 0L, 3, 0L, 16744408),
            composer,
            0,
            384,
            4094,
        )
    }
}
