package messages

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Alignment
import app.compose.render
import app.theme.ColorPalette

/**
 * A message of the key choice (app/zalnono/ui/RangeSelectionScreenLambda) while it is shown: the text that [state]
 * holds, kind 7 (the transposition's message) as a title, the others (6, the range's) as its line below.
 */
class MessageContent(val state: State<*>, val kind: Int) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) = composer.render {
        // The text fades out after it was cleared, so an empty one is drawn then.
        val text = (state.value as String?).orEmpty()
        // Both can be shown at once in the message box: the title at its top, the range's line at its bottom.
        Box(Modifier.fillMaxSize(), contentAlignment = if (kind == 7) Alignment.TopCenter else Alignment.BottomCenter) {
            if (kind == 7) Text(text, Modifier.fillMaxWidth(), ColorPalette.backgroundPrimaryFont, textAlign = TextAlign.Center, style = MaterialTheme.typography.titleMedium)
            else Text(text, Modifier.fillMaxWidth(), ColorPalette.backgroundSecondaryFont, textAlign = TextAlign.Center, style = MaterialTheme.typography.bodySmall)
        }
    }
}
