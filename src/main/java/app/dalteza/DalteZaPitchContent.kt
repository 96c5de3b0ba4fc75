/*
 * Draws the pitch meter as column content: a rounded 80 dp box holding one bar per sample, a 64 dp
 * gap, then a ship icon at half width. Bar levels come from levelStates by sample index, and the
 * icon level comes from volumeState. Bars and icon both switch from the primary to the accent
 * colour once textState holds non-blank text. Each state is stored untyped and cast to Number or
 * CharSequence while drawing, so it is read during composition and a change to it recomposes this
 * content.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.dalteza

import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.components.Meters
import app.components.Widgets
import app.layout.Alignments
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.compose.render
import app.theme.ColorPalette
import app.theme.accent
import app.theme.primary
import app.theme.surface
import com.melnora.simplysingdroid.R
import kotlin.jvm.functions.Function3

class DalteZaPitchContent(
    val modifier: Modifier,
    val volumeState: State<*>,
    val textState: MutableState<*>,
    val samples: SnapshotStateList<*>,
    val levelStates: ArrayList<State<*>>,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(
        scope: ColumnScope,
        composer: Composer,
        changed: Int
    ) {
        // Runs the body unless the changed flags report nothing new and the composer allows
        // skipping; in that case the whole group is skipped.
        if ((changed and 0x51) != 16 || !composer.skipping) {
            composer.render {
            val composerImpl = currentComposer
            // Vertical layout: meter box, spacer, ship icon
            Column(horizontalAlignment = Alignments.column) {

            // Rounded box holding the meter bars
            val itemAlignment = Alignments.item
            val alignment = HorizontalAlignElement(itemAlignment)
            // The caller's modifier comes first, followed by centering, a fixed height and the
            // rounded surface background.
            val boxModifier = modifier.then(alignment).height(80.dp).background(ColorPalette.surface, RoundedCornerShape(16.dp))
            Box(boxModifier, contentAlignment = Alignments.box) {

            // Horizontal row of meter bars
            Row(Modifier.fillMaxSize(), horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignments.row) {
            // The bar size is scaled from 24 once and shared by every bar.
            val barSize = Widgets.scaledSize(24, composerImpl)
            // Samples are used only for their count; levelStates needs at least as many entries,
            // or the index lookup throws.
            samples.forEachIndexed { index, _ ->
                val level = (levelStates[index].value as Number).toFloat()
                val value = textState.value as CharSequence
                // The colour is worked out again for each bar from the same text, so all bars
                // share one colour.
                val color = if (value.isNotBlank()) ColorPalette.accent else ColorPalette.primary
                Meters.MeterBar(barSize, level, color, composerImpl, 0, 0)
            }
            }
            }

            Spacer(Modifier.height(64.dp))
            val icon = painterResource(R.drawable.island_ship_black)
            // The icon shows the overall volume rather than any single bar level.
            val maxLevel = (volumeState.value as Number).toFloat()
            val value = textState.value as CharSequence
            val color = if (value.isNotBlank()) ColorPalette.accent else ColorPalette.primary
            Meters.MeterIcon(
                icon,
                maxLevel,
                color,
                0L,
                Modifier.fillMaxWidth(0.5f).height(48.dp).then(HorizontalAlignElement(itemAlignment)),
                composerImpl,
                0,
                8
            )
            }
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
