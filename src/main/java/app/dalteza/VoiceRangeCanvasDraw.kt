/*
 * Wraps a VoiceRangeCanvasDraw call as a DrawScope block that a canvas can run with values fixed
 * at construction.
 */
package app.dalteza

import androidx.compose.ui.graphics.drawscope.DrawScope
import app.dalteza.VoiceRangeCanvasDraw
import kotlin.jvm.functions.Function1
import kotlin.Unit

// Canvas draw block that hands its captured values to VoiceRangeCanvasDraw
class VoiceRangeCanvasContent(
    private val color: Long,
    private val label: String,
    private val position: Float,
    private val labelColor: Long,
    private val lineColor: Long
) : Function1<DrawScope, Unit> {
    override fun invoke(scope: DrawScope) {
        // Runs on each draw pass with that pass's DrawScope and passes the label, the position and
        // the three Long colours on unchanged.
        VoiceRangeCanvasDraw(scope, color, label, position, labelColor, lineColor)
    }
}
