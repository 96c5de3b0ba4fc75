package app.melody.ui

import app.ui2.ScreenComposables
import com.google.android.gms.internal.measurement.o4_2
import kotlin.Function0
import kotlin.Function2

/**
 * Captures the iconButtonContent arguments for repeated calls.
 */
internal class IconButtonContent(
    private val kind: Int,
    private val onTap: Function0<Unit>,
    private val count: Int,
    private val onHold: Function0<Unit>,
    private val modifier: h1.m_2,
    private val flags: Int,
    private val flags2: Int
) : Function2<v0.l_2, Int, Unit> {
    override fun invoke(composer: v0.l_2, changed: Int) {
        // The low bit is forced on only in flags. flags2 is forwarded unchanged.
        ScreenComposables.iconButtonContent(
            kind,
            onTap,
            count,
            onHold,
            modifier,
            composer,
            o4_2.s(flags or 1),
            flags2
        )
    }
}
