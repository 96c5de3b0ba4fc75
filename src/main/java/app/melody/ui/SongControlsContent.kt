/*
 * Packages fifteen arguments of a songControlsContent call, six of them callbacks, with three flag
 * words, and forwards them to ScreenComposables.songControlsContent each time it is invoked.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.melody.ui

import app.binder.ButtonState
import app.ui2.ScreenComposables
import androidx.compose.runtime.updateChangedFlags
import kotlin.Function0
import kotlin.Function2

/**
 * song is a ButtonState rather than song data. The five Boolean values plus index and count are
 * forwarded without checks, so any range rules belong to the callee.
 */
internal class SongControlsContent(
    private val song: ButtonState,
    private val isPlaying: Boolean,
    private val isLoading: Boolean,
    private val index: Int,
    private val count: Int,
    private val enabled: Boolean,
    private val visible: Boolean,
    private val selected: Boolean,
    private val onClick: Function0<Unit>,
    private val onLongClick: Function0<Unit>,
    private val onDismiss: Function0<Unit>,
    private val onConfirm: Function0<Unit>,
    private val onCancel: Function0<Unit>,
    private val onRetry: Function0<Unit>,
    private val modifier: androidx.compose.ui.Modifier,
    private val flags: Int,
    private val flags2: Int,
    private val changedFlags: Int
) : Function2<androidx.compose.runtime.Composer, Int, Unit> {
    /**
     * The changed argument is unused. For example, flags 0 is sent as updateChangedFlags(1), while
     * changedFlags reaches the callee exactly as stored.
     */
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        // Only the first flags word gets its low bit set. flags2 goes through updateChangedFlags unchanged,
        // and changedFlags is passed raw, so keep these three in this order.
        ScreenComposables.songControlsContent(
            song,
            isPlaying,
            isLoading,
            index,
            count,
            enabled,
            visible,
            selected,
            onClick,
            onLongClick,
            onDismiss,
            onConfirm,
            onCancel,
            onRetry,
            modifier,
            composer,
            updateChangedFlags(flags or 1),
            updateChangedFlags(flags2),
            changedFlags
        )
    }
}
