/*
 * Keeps seventeen arguments of a playbackControlsContent call, nine of them callbacks, plus three
 * flag words, and replays them through ScreenComposables when invoked with a Composer.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.melody.ui

import app.binder.ButtonState
import app.ui2.ScreenComposables
import androidx.compose.runtime.updateChangedFlags
import kotlin.Function0
import kotlin.Function1
import kotlin.Function2

/**
 * onChange takes a nullable Any, so the callee decides what value type it sends. width and height
 * are plain Floats handed over without conversion or range checks.
 */
internal class PlaybackControlsContent(
    private val state: ButtonState,
    private val selected: Boolean,
    private val index: Int,
    private val count: Int,
    private val onStart: Function0<Unit>,
    private val onStop: Function0<Unit>,
    private val onSkip: Function0<Unit>,
    private val onBack: Function0<Unit>,
    private val onSave: Function0<Unit>,
    private val onDelete: Function0<Unit>,
    private val onChange: Function1<Any?, Unit>,
    private val modifier: androidx.compose.ui.Modifier,
    private val width: Float,
    private val height: Float,
    private val isActive: Boolean,
    private val onOpen: Function0<Unit>,
    private val onClose: Function0<Unit>,
    private val flags: Int,
    private val flags2: Int,
    private val flags3: Int
) : Function2<androidx.compose.runtime.Composer, Int, Unit> {
    /**
     * The changed parameter is not used, so each replay depends only on the flags captured when
     * this object was built.
     */
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        // flags gets its low bit set, flags2 goes through updateChangedFlags as is, and flags3 is passed raw,
        // so keep the three words in this order.
        ScreenComposables.playbackControlsContent(
            state,
            selected,
            index,
            count,
            onStart,
            onStop,
            onSkip,
            onBack,
            onSave,
            onDelete,
            onChange,
            modifier,
            width,
            height,
            isActive,
            onOpen,
            onClose,
            composer,
            updateChangedFlags(flags or 1),
            updateChangedFlags(flags2),
            flags3
        )
    }
}
