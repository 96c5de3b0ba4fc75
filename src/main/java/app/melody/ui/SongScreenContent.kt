/*
 * Captures the full argument list of SongScreenComposables.songScreenContent, thirty-four values
 * plus six flag words, and replays the call with a supplied Composer. It is the only wrapper in
 * this package that targets SongScreenComposables. NoOpSongListener and NoOpStringListener have
 * the same types as onPlay and onSelect, so they can fill those slots.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.melody.ui

import app.screens.SongScreenComposables
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.updateChangedFlags
import com.melnora.simplysingdroid.model.song.SongData
import kotlin.Function0
import kotlin.Function1
import kotlin.Function2

/**
 * song, rating and title are nullable and passed through as is. items and tracks are untyped lists
 * and lookup is an untyped map, so their element types are set by the callee.
 */
internal class SongScreenContent(
    private val modifier: Modifier,
    private val song: SongData?,
    private val onSongTap: Function0<Unit>,
    private val speed: Float,
    private val rating: Float?,
    private val title: String?,
    private val isFavorite: Boolean,
    private val items: List<Any?>,
    private val offsetX: Float,
    private val offsetY: Float,
    private val selectedIndex: Int,
    private val tracks: List<Any?>,
    private val count: Int,
    private val progress: Float,
    private val isExpanded: Boolean,
    private val width: Int,
    private val height: Int,
    private val lookup: Map<Any?, Any?>,
    private val isLocked: Boolean,
    private val onClose: Function0<Unit>,
    private val onOpen: Function0<Unit>,
    private val onReset: Function0<Unit>,
    private val onPlay: Function2<SongData, Any, Unit>,
    private val onPause: Function0<Unit>,
    private val onSelect: Function1<String, Unit>,
    private val onNext: Function0<Unit>,
    private val onPrevious: Function0<Unit>,
    private val onSeek: Function0<Unit>,
    private val onRepeat: Function0<Unit>,
    private val onShuffle: Function0<Unit>,
    private val isShuffled: Boolean,
    private val onVolume: Function1<Float, Unit>,
    private val onMute: Function0<Unit>,
    private val onUnmute: Function0<Unit>,
    private val changedFlags: Int,
    private val changedFlags2: Int,
    private val changedFlags3: Int,
    private val changedFlags4: Int,
    private val defaultFlags: Int,
    private val defaultFlags2: Int
) : Function2<Composer, Int, Unit> {
    // changed is not read. Each of the four changed words goes through updateChangedFlags, and
    // only the first gets its low bit set. defaultFlags and defaultFlags2 are passed raw, so the
    // six words must stay in this order.
    override fun invoke(composer: Composer, changed: Int) {
        SongScreenComposables.songScreenContent(
            modifier,
            song,
            onSongTap,
            speed,
            rating,
            title,
            isFavorite,
            items,
            offsetX,
            offsetY,
            selectedIndex,
            tracks,
            count,
            progress,
            isExpanded,
            width,
            height,
            lookup,
            isLocked,
            onClose,
            onOpen,
            onReset,
            onPlay,
            onPause,
            onSelect,
            onNext,
            onPrevious,
            onSeek,
            onRepeat,
            onShuffle,
            isShuffled,
            onVolume,
            onMute,
            onUnmute,
            composer,
            updateChangedFlags(changedFlags or 1),
            updateChangedFlags(changedFlags2),
            updateChangedFlags(changedFlags3),
            updateChangedFlags(changedFlags4),
            defaultFlags,
            defaultFlags2
        )
    }
}
