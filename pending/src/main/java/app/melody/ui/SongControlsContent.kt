package app.melody.ui

import app.binder.ButtonState
import app.ui2.ScreenComposables
import com.google.android.gms.internal.measurement.o4_2
import kotlin.Function0
import kotlin.Function2

/**
 * Captures every songControlsContent argument so invoke can repeat that call with whichever
 * composer it receives.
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
    private val modifier: h1.m_2,
    private val flags: Int,
    private val flags2: Int,
    private val changedFlags: Int
) : Function2<v0.l_2, Int, Unit> {
    override fun invoke(composer: v0.l_2, changed: Int) {
        // Only the first flags word gets its low bit set. flags2 goes through o4_2.s unchanged,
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
            o4_2.s(flags or 1),
            o4_2.s(flags2),
            changedFlags
        )
    }
}
