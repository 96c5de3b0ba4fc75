/*
 * Replays a sliderContent call with its captured size, state, interaction source, radius,
 * callbacks and modifier against ScreenComposables.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.melody.ui

import app.binder.ButtonState
import app.ui2.ScreenComposables
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.Function0
import kotlin.Function1
import kotlin.Function2

/**
 * style holds a MutableInteractionSource, and onChange receives the slider value as a Float.
 */
internal class SliderContent(
    private val size: Float,
    private val state: ButtonState,
    private val style: MutableInteractionSource,
    private val radius: Float,
    private val onChange: Function1<Float, Unit>,
    private val onClick: Function0<Unit>,
    private val modifier: Modifier,
    private val flags: Int,
    private val flags2: Int
) : Function2<Composer, Int, Unit> {
    /**
     * changed is ignored. flags always reaches the callee with its low bit set, and flags2 is
     * passed as stored.
     */
    override fun invoke(composer: Composer, changed: Int) {
        ScreenComposables.sliderContent(
            size,
            state,
            style,
            radius,
            onChange,
            onClick,
            modifier,
            composer,
            updateChangedFlags(flags or 1),
            flags2
        )
    }
}
