/*
 * Composes a level's skip control against an explicit Composer. While skipVisible is false it
 * draws nothing at all. Otherwise it shows either one SKIP button or, while promptVisible, the
 * confirmation box. The caller owns both flags and the buttons only report taps through their
 * callbacks, so moving from SKIP to the prompt and back depends on the caller flipping
 * promptVisible.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.compose.render
import app.game.level.DelegatingComposable

/**
 * The static level's skip (the skip-levels cheat, [skipVisible]): SKIP ([onSkip]) asks first; while
 * [promptVisible] the question shows in [textColor] on [promptColor], with SKIP LEVEL ([onConfirm]) and
 * CANCEL ([onDismiss]). Bit 0 of [defaultFlags] leaves the modifier to its default. Its restart lambda is
 * DelegatingComposable 2.
 */
fun Layout(
    modifier: Modifier,
    skipVisible: Boolean,
    promptVisible: Boolean,
    textColor: Color,
    promptColor: Color,
    onSkip: () -> Unit,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    composer: Composer,
    changedFlags: Int,
    defaultFlags: Int,
) {
    val restartComposer = composer.startRestartGroup(1431906245)
    restartComposer.render {
        if (skipVisible) {
            // With defaultFlags 1 the column gets a plain Modifier and the caller's modifier is
            // ignored; with defaultFlags 0 the caller's modifier is kept. The column aligns its
            // child to the end edge.
            Column((modifier.takeIf { defaultFlags and 1 == 0 } ?: Modifier), horizontalAlignment = Alignment.End) {
                if (promptVisible) {
                    Column(Modifier.background(promptColor).padding(12.dp)) {
                        Text("Skip this level?", color = textColor)
                        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            TextButton(onClick = onConfirm) { Text("SKIP LEVEL", color = textColor) }
                            TextButton(onClick = onDismiss) { Text("CANCEL", color = textColor) }
                        }
                    }
                } else {
                    TextButton(onClick = onSkip) { Text("SKIP", color = textColor) }
                }
            }
        }
    }
    // The restart gets every argument unchanged, both flag words included, so a re-run draws from
    // the same state as this call.
    restartComposer.endRestartGroup()?.updateScope(
        DelegatingComposable(modifier, skipVisible, promptVisible, textColor, promptColor, onSkip, onConfirm, onDismiss, changedFlags, defaultFlags)
    )
}
