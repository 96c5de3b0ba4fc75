package app.ui.buttons

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.render
import app.dalteza.ComposableWrapper
import app.theme.ColorPalette

/** The voice screens' buttons, in the decompiled calling convention; ComposableWrapper 1 and 2 restart them. */
object ButtonComponents {
    /**
     * A clickable column of [content] (an icon) over [contentDescription] as its label, [size] its
     * label's size in sp; [callback] runs on a click while [enabled].
     */
    @JvmStatic
    fun IconLabelButton(
        modifier: Modifier,
        size: Float,
        contentDescription: String,
        enabled: Boolean,
        callback: () -> Unit,
        content: (Composer, Int) -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        val restartComposer = composer.startRestartGroup(-1044512398)
        restartComposer.render {
            Column(
                modifier.padding(horizontal = 24.dp).clickable(enabled = enabled, onClick = callback),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                content(currentComposer, 0)
                Text(contentDescription, color = ColorPalette.backgroundPrimaryFont, fontSize = size.sp)
            }
        }
        restartComposer.endRestartGroup()?.updateScope(
            ComposableWrapper(modifier, size, contentDescription, enabled, callback, content, changed, defaults)
        )
    }

    /** An outlined button reading [label] at [size] sp, described as [contentDescription]; [callback] runs on a click. */
    @JvmStatic
    fun LabeledActionButton(
        label: String,
        modifier: Modifier,
        size: Float,
        contentDescription: String,
        enabled: Boolean,
        callback: () -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        val restartComposer = composer.startRestartGroup(1622391804)
        restartComposer.render {
            OutlinedButton(onClick = callback, modifier = modifier.semantics { this.contentDescription = contentDescription }, enabled = enabled) {
                Text(label, fontSize = size.sp)
            }
        }
        restartComposer.endRestartGroup()?.updateScope(
            ComposableWrapper(label, modifier, size, contentDescription, enabled, callback, changed, defaults)
        )
    }
}
