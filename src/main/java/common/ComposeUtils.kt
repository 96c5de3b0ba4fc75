package common

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import app.compose.render
import app.theme.ColorPalette
import app.zalnono.ui.ZalnoNoComposable
import com.melnora.simplysingdroid.model.song.ZalnoNo

/** Parts of the key choice's editor (rangeselection.RangeSelectionComposables.ZalnoNoEditor). */
object ComposeUtils {
    /**
     * The key [transposition] within the song's range [zalnoNo] ("+1 (-1 to 1)"), drawn at [alpha];
     * [transpositionState] is the state it is read from. Bits 2 and 4 of [defaults]: alpha (1) and modifier.
     */
    @JvmStatic
    fun zalnoNoView(
        zalnoNo: ZalnoNo?, transposition: Int, transpositionState: State<*>, alpha: Float, modifier: Modifier?,
        composer: Composer, changed: Int, defaults: Int
    ) {
        val restartComposer = composer.startRestartGroup(-1404711850)
        restartComposer.render {
            val range = zalnoNo?.let { " (${it.lowestTransposition} to ${it.highestTransposition})" } ?: ""
            Text(
                "${if (transposition > 0) "+" else ""}$transposition$range",
                (modifier.takeIf { defaults and 16 == 0 } ?: Modifier).alpha(if (defaults and 8 == 0) alpha else 1f),
                style = MaterialTheme.typography.headlineMedium,
                color = ColorPalette.highlight
            )
        }
        restartComposer.endRestartGroup()?.updateScope(ZalnoNoComposable(
            zalnoNo, transposition, transpositionState, alpha, modifier ?: Modifier, changed, defaults
        ))
    }
}
