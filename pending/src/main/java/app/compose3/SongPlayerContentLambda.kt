package app.compose3

import com.google.android.gms.internal.measurement.o4_2
import com.melnora.simplysingdroid.model.song.SongData
import f1.SessionColors
import h1.m_2
import h9.ScoreValue
import hf.SessionComponents
import v0.l_2

/**
 * Captures every argument of one composable call for replay. The order must match
 * SessionComponents.n, with composer placed between the captured values and the four change words.
 */
class SongPlayerContentLambda(val modifier: m_2, val isPlaying: Boolean, val songData: SongData, val progress: Float, val speed: Float?, val title: String?, val showHeader: Boolean, val onBack: (() -> Unit), val showLyrics: Boolean, val lyrics: List<Any>, val lyricsColor: Int, val highlightColor: Int, val lineSpacing: Float, val notes: List<Any>, val theme: SessionColors, val scale: Float, val enabled: Boolean, val pageIndex: Int, val pageCount: Int, val isLoading: Boolean, val isMuted: Boolean, val isShuffled: Boolean, val isRepeating: Boolean, val onSelect: ((Any) -> Unit), val onStart: (() -> Unit), val onSeek: ((Any, Any) -> Unit), val onPause: (() -> Unit), val onResume: (() -> Unit), val onStop: (() -> Unit), val onRetry: (() -> Unit), val onClose: (() -> Unit), val volume: Float, val animation: ScoreValue, val isVisible: Boolean, val onDismiss: (() -> Unit), val changed: Int, val changed1: Int, val changed2: Int, val changed3: Int) : ((l_2, Int) -> Unit) {
    /**
     * The incoming flags are unused. Only changed gets bit 0 set, e.g. 6 becomes 7 and 7 stays 7;
     * changed1 to changed3 pass through unchanged.
     */
    override fun invoke(composer: l_2, flags: Int) {
        // Re-invokes the composable with the captured arguments and updated change flags
        SessionComponents.n(modifier, isPlaying, songData, progress, speed, title, showHeader, onBack, showLyrics, lyrics, lyricsColor, highlightColor, lineSpacing, notes, theme, scale, enabled, pageIndex, pageCount, isLoading, isMuted, isShuffled, isRepeating, onSelect, onStart, onSeek, onPause, onResume, onStop, onRetry, onClose, volume, animation, isVisible, onDismiss, composer, o4_2.s(changed or 1), o4_2.s(changed1), o4_2.s(changed2), o4_2.s(changed3))
    }
}
