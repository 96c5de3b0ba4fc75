/*
 * Captures all 35 arguments of one SessionComponents.standardSession call, the SessionColors theme
 * included, so Compose can repeat that call with whatever composer it later supplies. The Suppress
 * annotation allows the use of updateChangedFlags, a member that is otherwise not visible.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.compose3

import androidx.compose.runtime.updateChangedFlags
import com.melnora.simplysingdroid.model.song.SongData
import app.screens.SessionColors
import androidx.compose.ui.Modifier as m_2
import app.loader.LoadedContent as ScoreValue
import app.screens.SingingSessionScreens as SessionComponents
import androidx.compose.runtime.Composer as l_2

/**
 * changed through changed3 carry the change bits. At ten parameters per Int, 35 arguments round up
 * to four words.
 */
class SongPlayerContentLambda(val modifier: m_2, val isPlaying: Boolean, val songData: SongData, val progress: Float, val speed: Float?, val title: String?, val showHeader: Boolean, val onBack: (() -> Unit), val showLyrics: Boolean, val lyrics: List<Any>, val lyricsColor: Int, val highlightColor: Int, val lineSpacing: Float, val notes: List<Any>, val theme: SessionColors, val scale: Float, val enabled: Boolean, val pageIndex: Int, val pageCount: Int, val isLoading: Boolean, val isMuted: Boolean, val isShuffled: Boolean, val isRepeating: Boolean, val onSelect: ((Any) -> Unit), val onStart: (() -> Unit), val onSeek: ((Any, Any) -> Unit), val onPause: (() -> Unit), val onResume: (() -> Unit), val onStop: (() -> Unit), val onRetry: (() -> Unit), val onClose: (() -> Unit), val volume: Float, val animation: ScoreValue, val isVisible: Boolean, val onDismiss: (() -> Unit), val changed: Int, val changed1: Int, val changed2: Int, val changed3: Int) : ((l_2, Int) -> Unit) {
    /**
     * Ignores its flags argument. Only the first word is ORed with 1 to force the call, so 0
     * becomes 1. The other three words pass through updateChangedFlags as stored.
     */
    override fun invoke(composer: l_2, flags: Int) {
        // Re-invokes the composable with the captured arguments and updated change flags
        SessionComponents.standardSession(modifier, isPlaying, songData, progress, speed, title, showHeader, onBack, showLyrics, lyrics, lyricsColor, highlightColor, lineSpacing, notes, theme, scale, enabled, pageIndex, pageCount, isLoading, isMuted, isShuffled, isRepeating, onSelect, onStart, onSeek, onPause, onResume, onStop, onRetry, onClose, volume, animation, isVisible, onDismiss, composer, updateChangedFlags(changed or 1), updateChangedFlags(changed1), updateChangedFlags(changed2), updateChangedFlags(changed3))
    }
}
