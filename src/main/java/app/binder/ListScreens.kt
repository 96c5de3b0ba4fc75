/*
 * Draws a library section as one column: a title row with a text button, the caller's content, a
 * row of songs and a trailing slot. The body runs inside a restart group. When that group closes,
 * its scope gets a ContentLambda that holds every argument, so Compose can re-run the section by
 * itself when state it reads changes.
 */
package app.binder

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.components.ComposeUtils
import app.compose.content.DefaultShapes
import app.compose.render
import app.theme.ColorPalette
import app.ui2.ContentLambda
import audio.pitch.VoiceType
import com.melnora.simplysingdroid.model.song.SongData

/** The song lists the library shows. */
object ListScreens {
    /**
     * A library section: its [title] with "See All" ([onClick], `ComposeLambdaSwitch` 21 through DefaultShapes) above [content], a row of its songs ([items], for
     * [voiceType], pressable while [enabled]; a tapped song goes to [onSongClick]) and [trailing]. Its restart
     * lambda is ContentLambda 1.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun render(
        title: String,
        voiceType: VoiceType,
        enabled: Boolean,
        modifier: Modifier,
        onClick: () -> Unit,
        content: (Composer, Int) -> Unit,
        onSongClick: Function1<*, *>,
        trailing: (Composer, Int) -> Unit,
        items: List<*>,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        // This key must stay fixed and belong to this function alone. The group must be closed by
        // the endRestartGroup below, or the composer's group stack falls out of balance.
        val restartComposer = composer.startRestartGroup(-1349851371)
        restartComposer.render {
            Column(modifier.fillMaxWidth()) {
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Text(title, Modifier.weight(1f), style = MaterialTheme.typography.titleMedium, color = ColorPalette.backgroundPrimaryFont)
                    TextButton(onClick) { DefaultShapes.defaultShape.invoke(this, currentComposer, 0) }
                }
                content(currentComposer, 0)
                // onSongClick is cast without a check and called with the tapped SongData, so the
                // caller must pass a function that accepts a SongData. The row's second callback
                // does nothing.
                ComposeUtils.itemRow(
                    items, voiceType, enabled, 12f, Modifier.fillMaxWidth(),
                    { song: SongData, _: Int -> (onSongClick as (SongData) -> Unit)(song) }, { _: SongData -> }, currentComposer, 0, 0
                )
                trailing(currentComposer, 0)
            }
        }
        // endRestartGroup returns null when nothing in the body read state, and then no restart
        // lambda is registered.
        restartComposer.endRestartGroup()?.updateScope(
            ContentLambda(title, voiceType, enabled, modifier, onClick, content, onSongClick, trailing, items, changed, defaults)
        )
    }
}
