package features

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.render
import app.melody.ui.SongLayoutLambda
import app.screens.SongScreenComposables

/** The singing session's layout, inside the song screen's portrait and landscape layouts. */
@Suppress("UNCHECKED_CAST")
object SessionScreens {
    /**
     * The singing session (SongScreenComposables.SongSession): [header] (the song's name, key and key
     * button), then once [isReady] the lyric line of [phrases] at [position], the melody's note against
     * [sungPitch], the score ([hits] of [noteCount]), the pitch bars, the note lane over [noteRange] (the
     * melody's lowest and highest frequencies) and the position slider (a drag runs [onPause] and [onSeek],
     * letting go [onSeekResume]); play or pause, [onRestart] and [onClose]; the jumps and the vocals'
     * [vocalVolume] ([onVocals], while [showSingerControl]). [lineHeight], [transposition], [scores],
     * [onChangeKey] (the header's button calls it), [onExit] and [onBack] are not read. Bit 19 of [defaults]:
     * modifier. Restarted by app/melody/ui/SongLayoutLambda.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun SongLayout(
        position: Float, sungPitch: Float, isReady: Boolean, vocalVolume: Int, noteRange: List<*>, hits: Int,
        lineHeight: Float, phrases: List<*>, transposition: Int, noteCount: Int, scores: Map<*, *>,
        onChangeKey: () -> Unit, onClose: () -> Unit, onRestart: () -> Unit, onVocals: () -> Unit,
        onSeek: Function1<*, *>, onSeekResume: () -> Unit, onPause: () -> Unit, header: Function2<*, *, *>,
        modifier: Modifier, showSingerControl: Boolean, onExit: () -> Unit, onBack: () -> Unit,
        composer: Composer, changed: Int, changed1: Int, changed2: Int, defaults: Int
    ) {
        val restartComposer = composer.startRestartGroup(-2104567233)
        restartComposer.render {
            SongScreenComposables.SongSession(
                modifier.takeIf { defaults and (1 shl 19) == 0 } ?: Modifier, header as @Composable () -> Unit, isReady,
                position, sungPitch, noteRange, phrases, hits, noteCount, vocalVolume, onClose, onRestart, onVocals,
                showSingerControl, onSeek, onSeekResume, onPause
            )
        }
        restartComposer.endRestartGroup()?.updateScope(SongLayoutLambda(
            position, sungPitch, isReady, vocalVolume, noteRange, hits, lineHeight, phrases, transposition, noteCount,
            scores, onChangeKey, onClose, onRestart, onVocals, onSeek, onSeekResume, onPause, header, modifier,
            showSingerControl, onExit, onBack, changed, changed1, changed2, defaults
        ))
    }
}
