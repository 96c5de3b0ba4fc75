package app.theme

import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import app.util.ss
import com.melnora.simplysingdroid.R

/**
 * Black is registered with the extra-bold file. Compose picks the closest registered weight for
 * any other request.
 */
val byrdFontFamily =
    FontFamily(
        listOf(
            Font(R.font.byrd_simply_regular, FontWeight.Normal),
            Font(R.font.byrd_simply_bold, FontWeight.Bold),
            Font(R.font.byrd_simply_extra_bold, FontWeight.Black),
        ),
    )
val basisGroteskFontFamily =
    FontFamily(
        listOf(
            Font(R.font.basis_grotesque_light, FontWeight.Light),
            Font(R.font.basis_grotesque_regular, FontWeight.Normal),
            Font(R.font.basis_grotesque_medium, FontWeight.Medium),
            Font(R.font.basis_grotesque_bold, FontWeight.Bold),
            Font(R.font.basis_grotesque_black, FontWeight.Black),
        ),
    )

/** Gotham Rounded (a button's label, `app.compose2.ComposeLambdaSwitch` 21): the system's sans-serif stands in for it. */
val gothamRoundedFontFamily = FontFamily.SansSerif

/**
 * Standalone 18-size body style. The receiver isn't read.
 */
@Composable
fun Typography.createTextStyle() =
    TextStyle(
        fontSize = 18.ss,
        fontWeight = FontWeight.Normal,
        fontFamily = basisGroteskFontFamily,
        lineHeight = 24.ss
    )

/** The font families the first commit names: titles in Byrd (the developer options' labels), the rest in Basis Grotesque (labels, the song lane's lyrics). */
object AppTypography {
    val titleFontFamily = byrdFontFamily
    val basisGroteskFontFamily = app.theme.basisGroteskFontFamily
}
