package app.melody.ui

import app.theme.AppColors
import com.google.android.gms.internal.measurement.d6_2
import kotlin.Function3

internal class LabelContent(
    private val size: Float,
    private val padding: a0.m_2,
    private val flags: Int
) : Function3<t0.t2_2, v0.l_2, Int, Unit> {
    override fun invoke(state: t0.t2_2, composer: v0.l_2, changed: Int) {
        // Skip recomposition when nothing changed and the composer allows skipping.
        if ((changed and 0x51) == 16 && (composer as v0.p_2).F()) {
            composer.T()
        } else {
            val defaults = xa.a_2.i
            val packedSize = d6_2.f(size, size)
            val accent = AppColors.accent
            val colors: t0.e2_2 = xa.a_2.n(accent, accent, AppColors.track, composer)
            // Bits 7–9 of flags move to bits 1–3. For example, 0x380 gives 0x3000E.
            defaults.h(padding, null, colors, false, packedSize, composer, (flags shr 6 and 0xe) or 0x30000, 10)
        }
    }
}
