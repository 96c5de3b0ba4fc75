package app.melody.ui

import app.binder.ButtonState
import app.ui2.ScreenComposables
import com.google.android.gms.internal.measurement.o4_2
import kotlin.Function0
import kotlin.Function1
import kotlin.Function2

/**
 * Captures the sliderContent arguments so invoke can repeat the call with a new composer.
 */
internal class SliderContent(
    private val size: Float,
    private val state: ButtonState,
    private val style: a0.m_2,
    private val radius: Float,
    private val onChange: Function1<Float, Unit>,
    private val onClick: Function0<Unit>,
    private val modifier: h1.m_2,
    private val flags: Int,
    private val flags2: Int
) : Function2<v0.l_2, Int, Unit> {
    override fun invoke(composer: v0.l_2, changed: Int) {
        // Only flags gets its low bit set before o4_2.s. flags2 is forwarded untouched, so keep
        // the two words in this order.
        ScreenComposables.sliderContent(
            size,
            state,
            style,
            radius,
            onChange,
            onClick,
            modifier,
            composer,
            o4_2.s(flags or 1),
            flags2
        )
    }
}
