/*
 * Composes one centered, medium-weight line of feedback text. Its wording depends on the two
 * constructor values. Each call first checks whether the composer lets it skip. Otherwise it picks
 * the message and styles it with the app's font family, feedback color and a scaled size of 14.
 */
package app.journey.nav

import app.constants4.AppStrings
import app.theme.AppTypography
import app.theme.ColorPalette
import app.ui.compose.ComposeUtils
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

// Feedback text: "Adjust and retry" when flagged and the verdict is not PERFECT, else the default text.
class FeedbackMessageContent(
    private val case0IsOk: Boolean, private val case0Range: PitchVerdict,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer, _unused_changed: Int,
    ) {
        // Skips only when the changed bits masked with 0xb equal 2 and the composer reports
        // skipping. For example, changed 2 can skip, but changed 3 always composes.
        if ((_unused_changed and 0xb) == 2) {
            val composerImpl = composer
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        // Example: with the flag true and verdict HIGH, the text is "Adjust and retry". With the
        // flag true and verdict PERFECT, or with the flag false, the default text is shown.
        val message = when {
            case0IsOk && case0Range != PitchVerdict.PERFECT -> "Adjust and retry"
            else -> AppStrings.feedbackDefaultText
        }
        val fontFamily = AppTypography.basisGroteskFontFamily
        val fontWeight = FontWeight.Medium
        val color = ColorPalette.feedbackTextColor
        val fontSize = ComposeUtils.scaledFontSize(14, composer)
        ComposeUtils.StyledText(
            message,
            null, 0L, null, null, null, 0L, null, null, 0L, 0, 0, 1,
            TextStyle(color, fontSize, fontWeight, fontFamily = fontFamily, textAlign = TextAlign.Center),
            composer,
            0,
            384,
            4094,
        )
    }
}
