/*
 * Captures every argument of one SessionScreens.pitchSession call so Compose can run that call
 * again as a restart lambda that takes a composer and an Int. The file-level Suppress lets the
 * code reach updateChangedFlags, a Compose runtime member that is not normally visible here. Each
 * invoke passes all 42 captured values back unchanged, together with the composer it receives.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.compose3

import androidx.compose.runtime.updateChangedFlags
import com.melnora.simplysingdroid.model.song.SongData
import app.screens.SingingSessionScreens as SessionScreens
import androidx.compose.ui.Modifier as m_2
import app.loader.LoadedContent as ScoreValue
import androidx.compose.runtime.Composer as l_2

/**
 * changed through changed4 hold the call's change bits. At ten parameters per Int, 42 arguments
 * need five such words. They are stored raw and only pass through updateChangedFlags at invoke.
 */
class SongDetailContentLambda(val modifier: m_2, val isPlaying: Boolean, val songData: SongData, val onPlay: (() -> Unit), val progress: Float, val speed: Float?, val title: String?, val isMuted: Boolean, val showLyrics: Boolean, val lyrics: List<Any>, val notes: List<Any>, val lineSpacing: Float, val colorIndex: Int, val scale: Float, val tags: List<Any>, val styles: Map<Any, Any>, val alpha: Float, val pageIndex: Int, val width: Float, val height: Float, val secondaryIndex: Int, val ratio: Float, val enabled: Boolean, val primaryMode: Int, val secondaryMode: Int, val isLoading: Boolean, val isShuffled: Boolean, val labels: Map<Any, Any>, val onBack: (() -> Unit), val onPause: (() -> Unit), val onStart: (() -> Unit), val onSeek: ((Any, Any) -> Unit), val onStop: (() -> Unit), val onClose: (() -> Unit), val onRetry: (() -> Unit), val onNext: (() -> Unit), val onPrevious: (() -> Unit), val onSelect: ((Any) -> Unit), val volume: Float, val animation: ScoreValue, val isVisible: Boolean, val onDismiss: (() -> Unit), val changed: Int, val changed1: Int, val changed2: Int, val changed3: Int, val changed4: Int) : ((l_2, Int) -> Unit) {
    /**
     * The incoming flags Int is not read. changed is ORed with 1 to set its lowest bit, which
     * Compose treats as a forced call: 6 becomes 7, and 7 stays 7.
     */
    override fun invoke(composer: l_2, flags: Int) {
        // Re-invokes the composable with the captured arguments and updated change flags
        SessionScreens.pitchSession(modifier, isPlaying, songData, onPlay, progress, speed, title, isMuted, showLyrics, lyrics, notes, lineSpacing, colorIndex, scale, tags, styles, alpha, pageIndex, width, height, secondaryIndex, ratio, enabled, primaryMode, secondaryMode, isLoading, isShuffled, labels, onBack, onPause, onStart, onSeek, onStop, onClose, onRetry, onNext, onPrevious, onSelect, volume, animation, isVisible, onDismiss, composer, updateChangedFlags(changed or 1), updateChangedFlags(changed1), updateChangedFlags(changed2), updateChangedFlags(changed3), updateChangedFlags(changed4))
    }
}
