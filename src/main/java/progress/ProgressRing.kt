package progress

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.content.ProgressRingCanvas
import app.compose.render
import app.theme.ColorPalette

/** A progress ring with its percentage in the middle (a journey item's progress). */
object ProgressRing {
    /**
     * [percent] as a ring [ringSize] dp across (from 12 o'clock; [startAngle] is the ring's, unused by the
     * canvas) in [modifier], its label [labelSize] % of the ring high; a [color] or [trackColor] of 0 takes the
     * theme's.
     */
    @JvmStatic
    fun show(
        @Suppress("UNUSED_PARAMETER") startAngle: Float, percent: Int, ringSize: Int, labelSize: Int, color: Long,
        @Suppress("UNUSED_PARAMETER") trackColor: Long, composer: Composer, modifier: Modifier,
    ) = composer.render {
        Box(modifier, contentAlignment = Alignment.Center) {
            val ringColor = if (color == 0L) ColorPalette.lightSecondary else Color(color.toULong())
            Canvas(Modifier.size(ringSize.dp), onDraw = ProgressRingCanvas(6.dp, percent.toFloat(), ringColor))
            Text("$percent%", color = ColorPalette.backgroundPrimaryFont, fontSize = (ringSize * labelSize / 100).sp)
        }
    }
}
