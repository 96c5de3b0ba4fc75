package items

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.render
import app.theme.ColorPalette
import app.ui.ComposableBuilderLambda
import app.dalteza.TextPlacement

/** Rows of text that can be picked (the developer options' experiments). */
object ItemRows {
    /**
     * [text] in a row that a tap hands to [onClick] while [enabled] (TextPlacement 10, the row a [ListEntry] of it). The first commit's ComposableBuilderLambda 2
     * restarts it.
     */
    @JvmStatic
    fun SelectableItem(text: String, enabled: Boolean, onClick: Function1<*, *>, composer: Composer, changed: Int) {
        val restartComposer = composer.startRestartGroup(1354802264)
        restartComposer.render {
            LabelRow(Modifier.clickable(enabled) { TextPlacement(onClick, 10, ListEntry(text)).invoke() }, enabled, text, currentComposer, 0)
        }
        restartComposer.endRestartGroup()?.updateScope(ComposableBuilderLambda(text, enabled, onClick, changed, 2))
    }

    /**
     * A row padded by 4 whose weighted column holds [text] in the body style, in the enabled or the disabled
     * colour. ComposableBuilderLambda's default kind restarts it (the first commit's raw body of it waits in
     * ComposableBuilderLambda.pending.kt).
     */
    @JvmStatic
    fun LabelRow(modifier: Modifier, enabled: Boolean, text: String, composer: Composer, changed: Int) {
        val restartComposer = composer.startRestartGroup(-1760233907)
        restartComposer.render {
            Row(modifier.padding(4.dp)) {
                Column(Modifier.weight(1f)) {
                    Text(
                        text, color = if (enabled) ColorPalette.backgroundPrimaryFont else ColorPalette.neutralGrey,
                        style = MaterialTheme.typography.bodyLarge,
                    )
                }
            }
        }
        restartComposer.endRestartGroup()?.updateScope(ComposableBuilderLambda(modifier, enabled, text, changed, 4))
    }
}
