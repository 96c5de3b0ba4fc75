package app.ui.components

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.compose.render
import app.game.level.DelegatingComposable

/**
 * The library search's text field ([text], each change to [onTextChange]), labelled [label], on one line
 * while [singleLine], with [keyboardOptions] and [trailing] at its end, typed into while [enabled]. Bit 2
 * of [defaultFlags] leaves the modifier to its default. Its restart lambda is DelegatingComposable 1.
 */
fun SongControls(
    text: String,
    onTextChange: (String) -> Unit,
    modifier: Modifier,
    label: String,
    singleLine: Boolean,
    keyboardOptions: KeyboardOptions,
    trailing: (Composer, Int) -> Unit,
    enabled: Boolean,
    composer: Composer,
    changedFlags: Int,
    defaultFlags: Int,
) {
    val restartComposer = composer.startRestartGroup(-2052148307)
    restartComposer.render {
        OutlinedTextField(
            value = text,
            onValueChange = onTextChange,
            modifier = modifier.takeIf { defaultFlags and 4 == 0 } ?: Modifier,
            enabled = enabled,
            label = { Text(label) },
            trailingIcon = { trailing(currentComposer, 0) },
            singleLine = singleLine,
            keyboardOptions = keyboardOptions,
        )
    }
    restartComposer.endRestartGroup()?.updateScope(
        DelegatingComposable(text, onTextChange, modifier, label, singleLine, keyboardOptions, trailing, enabled, changedFlags, defaultFlags)
    )
}
