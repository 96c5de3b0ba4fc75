/*
 * Draws a set of melody moments as lyrics centred on the canvas, wrapping to new rows when a word
 * would overflow the right edge. A first pass measures every non-empty moment in normalStyle to
 * find the total width and a line height. A second pass picks each moment's style from its
 * absoluteIndex and draws it left to right.
 */
package app.game.level

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import com.melnora.simplysingdroid.model.melody.MelodyMoment

class LyricsDrawer(
    private val moments: List<MelodyMoment>,
    private val normalStyle: TextStyle,
    private val textMeasurer: TextMeasurer,
    private val activeIndex: Int,
    private val activeStyle: TextStyle,
    private val endIndex: Int,
    private val endStyle: TextStyle
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        // Total width of all lyrics and the height of the last measured line
        var width = 0
        // Only the height of the last measured moment is kept, and it is used as the line height
        // for vertical centring.
        var height = 0
        moments.forEach { moment ->
            if (!moment.text.isNullOrEmpty()) {
                // Non-syllabic moments are measured with a trailing space so separate words keep a
                // gap, while syllables join up.
                val size = textMeasurer.measure(
                    AnnotatedString(if (moment.syllabic) moment.text.toString() else moment.text + " "),
                    normalStyle
                ).size
                width += size.width
                height = size.height
            }
        }

        // Starting position to center the lyrics
        var x = drawScope.size.width / 2 - (width / 2)
        // With a 1000x400 canvas, width 600 and height 40, drawing starts at x=200, y=180; the
        // centring assumes everything fits on one row.
        var y = drawScope.size.height / 2 - (height / 2)

        moments.forEach { moment ->
            if (!moment.text.isNullOrEmpty()) {
                val text = moment.text.toString()
                val beforeText = if (moment.syllabic) text else "$text "

                // Determine the appropriate style for the current moment
                val style = when {
                    // activeIndex is checked first, so with activeIndex 3 and endIndex 5, index 2
                    // is active, index 4 uses endStyle and index 6 uses normalStyle.
                    activeIndex >= moment.absoluteIndex -> activeStyle
                    endIndex >= moment.absoluteIndex -> endStyle
                    else -> normalStyle
                }

                val textRes = textMeasurer.measure(
                    AnnotatedString(beforeText),
                    style = style
                )

                // Adjust position if necessary
                val measure = textMeasurer.measure(AnnotatedString(text), style = style)
                // The full word is measured so that a syllable moves to a new row when its whole
                // word would not fit.
                val fullWordMeasure = moment.fullWord?.let { textMeasurer.measure(AnnotatedString(it), style = style) }
                if (x + measure.size.width > drawScope.size.width || fullWordMeasure != null && x + fullWordMeasure.size.width > drawScope.size.width) {
                    // A wrapped row starts at the left edge rather than centred, and y moves down
                    // by this moment's height.
                    x = 0f
                    y += textRes.size.height
                }

                // Draw the text on the Canvas
                drawScope.drawText(
                    textLayoutResult = textRes,
                    topLeft = Offset(x.toFloat(), y.toFloat())
                )

                // Update the x-position for the next word
                x += textRes.size.width
            }
        }
    }
}
