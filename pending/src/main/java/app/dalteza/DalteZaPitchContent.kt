package app.dalteza

import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.components.Meters
import app.components.Widgets
import app.layout.Alignments
import app.layout.LayoutHelpers
import app.theme.ColorPalette
import b0.l1_2
import com.google.android.gms.internal.measurement.m0_2
import com.google.android.gms.internal.measurement.m4_2
import com.melnora.simplysingdroid.R
import kotlin.jvm.functions.Function3
import v0.d1_2
import v0.i3_2

/**
 * Draws one meter bar per entry in samples. Each bar reads its level from levelStates at the same
 * index.
 */
class DalteZaPitchContent(
    val modifier: Modifier,
    val volumeState: i3_2,
    val textState: d1_2,
    val samples: f1.t_2,
    val levelStates: ArrayList<i3_2>,
) : Function3<b0.z_2, Composer, Int, Unit> {
    override fun invoke(
        scope: b0.z_2,
        composer: Composer,
        changed: Int
    ) {
        // Recompose unless the scope argument is marked unchanged and the composer allows
        // skipping. The else branch skips the whole group.
        if ((changed and 0x51) != 16 || !composer.skipping) {
            val composerImpl = composer as v0.p_2
            // Vertical layout: meter box, spacer, ship icon
            composerImpl.Z(-483455358)
            val columnPolicy = b0.y_2.a(b0.n_2.c, Alignments.column, composerImpl)
            composerImpl.Z(-1323940314)
            val columnHash = composerImpl.P
            val columnLocals = composerImpl.o()
            val constructor = c2.g_2.b
            val columnContent = androidx.compose.ui.layout.a_2.i(Modifier)
            // Checked once here and reused before emitting the column, the box and the row.
            val hasApplier = composerImpl.a is v0.d_2
            if (!hasApplier) {
                m0_2.k0()
            }
            composerImpl.c0()
            if (composerImpl.O) {
                composerImpl.n(constructor)
            } else {
                composerImpl.o0()
            }
            val setMeasurePolicy = c2.g_2.e
            m4_2.s1(composerImpl, columnPolicy, setMeasurePolicy)
            val setLocals = c2.g_2.d
            m4_2.s1(composerImpl, columnLocals, setLocals)
            val setHash = c2.g_2.f
            // The key hash is written again only when O is set or the stored value differs from
            // columnHash. The box and the row repeat this with their own hashes.
            if (composerImpl.O || composerImpl.O() != columnHash) {
                LayoutHelpers.setKeyHash(columnHash, composerImpl, columnHash, setHash)
            }
            LayoutHelpers.startContent(0, columnContent, v0.i2_2(composerImpl), composerImpl, 2058660585)

            // Rounded box holding the meter bars
            val itemAlignment = Alignments.item
            val alignment = HorizontalAlignElement(itemAlignment)
            val boxModifier = androidx.compose.foundation.a_2.f(
                androidx.compose.foundation.layout.f_2.h(modifier.then(alignment), 80),
                ColorPalette.surface,
                j0.h_2.b(16)
            )
            composerImpl.Z(733328855)
            val boxPolicy = b0.s_2.c(Alignments.box, false, composerImpl)
            composerImpl.Z(-1323940314)
            val boxHash = composerImpl.P
            val boxLocals = composerImpl.o()
            val boxContent = androidx.compose.ui.layout.a_2.i(boxModifier)
            if (!hasApplier) {
                m0_2.k0()
            }
            composerImpl.c0()
            if (composerImpl.O) {
                composerImpl.n(constructor)
            } else {
                composerImpl.o0()
            }
            m4_2.s1(composerImpl, boxPolicy, setMeasurePolicy)
            m4_2.s1(composerImpl, boxLocals, setLocals)
            if (composerImpl.O || composerImpl.O() != boxHash) {
                LayoutHelpers.setKeyHash(boxHash, composerImpl, boxHash, setHash)
            }
            boxContent.invoke(v0.i2_2(composerImpl), composerImpl, 0)
            composerImpl.Z(2058660585)

            // Horizontal row of meter bars
            val rowModifier = androidx.compose.foundation.layout.f_2.g(Modifier)
            val rowArrangement = b0.n_2.e
            composerImpl.Z(693286680)
            val rowPolicy = l1_2.a(rowArrangement, Alignments.row, composerImpl)
            composerImpl.Z(-1323940314)
            val rowHash = composerImpl.P
            val rowLocals = composerImpl.o()
            val rowContent = androidx.compose.ui.layout.a_2.i(rowModifier)
            if (!hasApplier) {
                m0_2.k0()
            }
            composerImpl.c0()
            if (composerImpl.O) {
                composerImpl.n(constructor)
            } else {
                composerImpl.o0()
            }
            m4_2.s1(composerImpl, rowPolicy, setMeasurePolicy)
            m4_2.s1(composerImpl, rowLocals, setLocals)
            if (composerImpl.O || composerImpl.O() != rowHash) {
                LayoutHelpers.setKeyHash(rowHash, composerImpl, rowHash, setHash)
            }
            LayoutHelpers.startContent(0, rowContent, v0.i2_2(composerImpl), composerImpl, 2058660585)
            val barSize = Widgets.scaledSize(24, composerImpl)
            composerImpl.Z(386393118)
            // levelStates must hold at least as many entries as samples, or the lookup throws
            // IndexOutOfBoundsException. Extra entries are ignored.
            samples.forEachIndexed { index, _ ->
                val level = (levelStates[index].value as Number).toFloat()
                val value = textState.value as CharSequence
                // Any non-blank text makes every bar accent. Empty or whitespace-only text leaves
                // them primary.
                val color = if (value.isNotBlank()) ColorPalette.accent else ColorPalette.primary
                Meters.MeterBar(barSize, level, color, composerImpl, 0, 0)
            }
            // These closing calls must stay right after the loop. Per the layout comment, the
            // spacer and icon sit below the meter box, not inside it.
            LayoutHelpers.closeGroups(composerImpl, false, false, true, false)
            LayoutHelpers.closeGroups(composerImpl, false, false, true, false)
            composerImpl.s(false)

            androidx.compose.foundation.layout.a_2.d(
                androidx.compose.foundation.layout.f_2.h(Modifier, 64),
                composerImpl
            )
            val icon = l3.f_2.E(R.drawable.island_ship_black, composerImpl)
            // volumeState must hold a Number. It feeds the icon, while the bars use levelStates.
            val maxLevel = (volumeState.value as Number).toFloat()
            val value = textState.value as CharSequence
            // This uses the same colour rule as the bars, so the icon and bars switch colour
            // together.
            val color = if (value.isNotBlank()) ColorPalette.accent else ColorPalette.primary
            Meters.MeterIcon(
                icon,
                maxLevel,
                color,
                0L,
                androidx.compose.foundation.layout.f_2.h(
                    androidx.compose.foundation.layout.f_2.f(Modifier, 0.5f),
                    48
                ).then(HorizontalAlignElement(itemAlignment)),
                composerImpl,
                0,
                8
            )
            LayoutHelpers.closeGroups(composerImpl, false, true, false, false)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
