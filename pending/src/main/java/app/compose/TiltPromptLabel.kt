package app.compose

import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.theme.AppFonts
import app.theme.ColorPalette
import com.google.android.gms.internal.measurement.m0_2
import com.google.android.gms.internal.measurement.m4_2

class TiltPromptLabel(val modifier: Modifier, val bounds: Boolean, val progress: Float, val text: q1.c_2, val trackColor: String, val mask: Int) : (Composer, Int) -> Unit {
    override fun invoke(c: Composer, mask: Int) {
        // Work is skipped only when mask and 11 equal exactly 2 and the composer allows skipping;
        // otherwise the row is emitted.
        if (mask and 11 != 2 || !c.skipping) {
            val alignment = cb.a_2.t
            val rowModifier = androidx.compose.foundation.layout.a_2.s(modifier, 4f)
            // icon, spacer and label laid out side by side
            c.startReplaceableGroup(693286680)
            val measurePolicy = b0.l1_2.a(b0.n_2.a, alignment, c)
            c.startReplaceableGroup(-1323940314)
            val keyHash = c.compoundKeyHash
            val localMap = c.currentCompositionLocalMap
            val constructor = c2.g_2.b
            val materializer = androidx.compose.ui.layout.a_2.i(rowModifier)
            // Fails before any node is started when the applier is not an Applier.
            if (c.applier !is Applier<*>) {
                m0_2.k0()
                throw NullPointerException()
            }
            c.startReusableNode()
            // A node is created only on first insertion; recomposition reuses the existing one.
            if (c.inserting) {
                c.createNode(constructor)
            } else {
                c.useNode()
            }
            m4_2.s1(c, measurePolicy, c2.g_2.e)
            m4_2.s1(c, localMap, c2.g_2.d)
            val setKeyHash = c2.g_2.f
            // The key hash is rewritten only on insertion or when the remembered value differs
            // from it.
            if (c.inserting || c.rememberedValue() != keyHash) {
                p9.g_2.t(keyHash, c, keyHash, setKeyHash)
            }
            p9.g_2.q(0, materializer, v0.i2_2(c), c, 2058660585)
            // Icon and label share the same rule: Primary when bounds is true, otherwise
            // Secondary.
            val iconColor = if (bounds) ColorPalette.Primary else ColorPalette.Secondary
            t0.m0_2.a(text, "plus", androidx.compose.foundation.layout.f_2.o(androidx.compose.foundation.layout.a_2.w(Modifier, progress, 0f, 0f, 0f, 14), 32f), iconColor, c, 56, 0)
            androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.f_2.s(Modifier, 8f), c)
            val secondary = ColorPalette.Secondary
            val style = j2.e0_2(secondary, qa.j_2.F1(18, c), o2.e0_2.i, AppFonts.primary, 0L, 0, qa.j_2.F1(20, c), 16646104)
            val labelColor = if (bounds) ColorPalette.Primary else secondary
            // Only bits 1 to 3 of the stored mask are forwarded (0xe is 14).
            t0.n4_2.b(trackColor, VerticalAlignElement(alignment), labelColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 2, 0, null, style, c, this.mask and 0xe, 3072, 57336)
            p9.g_2.x(c, false, true, false, false)
            return
        }
        c.skipToGroupEnd()
    }
}
