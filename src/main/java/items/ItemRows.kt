package items

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.compose.render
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
            // The row itself is the first commit's ComposableBuilderLambda, default kind.
            ComposableBuilderLambda(Modifier.clickable(enabled) { TextPlacement(onClick, 10, ListEntry(text)).invoke() }, enabled, text, 0, 4).invoke(currentComposer, 0)
        }
        restartComposer.endRestartGroup()?.updateScope(ComposableBuilderLambda(text, enabled, onClick, changed, 2))
    }

}
