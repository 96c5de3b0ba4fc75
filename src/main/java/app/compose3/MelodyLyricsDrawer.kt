/*
 * Lays out a phrase's lyric moments on a DrawScope from left to right and wraps them onto new
 * lines. Each moment gets a brush based on its highlight state, and moments lasting a second or
 * more get an underline progress bar. The class implements Function1<DrawScope, Unit>, so it can
 * be passed wherever a DrawScope block is expected. All inputs are fixed at construction, and x
 * and y restart at zero on every invoke.
 */
package app.compose3

import com.melnora.simplysingdroid.model.melody.MelodyPhrase
import app.theme.ColorPalette
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.drawText

class MelodyLyricsDrawer(
    val phrase: MelodyPhrase,
    val highlightIndices: List<Any?>,
    val activeBrush: TextStyle,
    val listenBrush: TextStyle,
    val cutoffIndex: Int,
    val lateBrush: TextStyle,
    val textMeasurer: TextMeasurer,
    val playhead: Float
) : Lambda<Unit>(1), Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        val iterator = phrase.moments.iterator()
        var x = 0f
        var y = 0f
        while (iterator.hasNext()) {
            val moment = iterator.next()
            val text = moment.text
            // Moments with null or empty text are skipped and take no horizontal space.
            if (!text.isNullOrEmpty()) {
                val drawnText = moment.text.toString()
                // Non-syllabic moments get a trailing space so the next word starts apart, while
                // syllabic ones run straight into the next moment.
                val displayText = if (moment.syllabic) moment.text.toString() else moment.text + " "
                val index = moment.absoluteIndex
                // Highlighted moments use listenBrush in the "Listen" section and activeBrush
                // otherwise; unhighlighted ones use lateBrush past cutoffIndex, else listenBrush.
                val style =
                    if (highlightIndices.contains(index)) {
                        if (moment.section == "Listen") listenBrush else activeBrush
                    } else
                        if (moment.absoluteIndex > cutoffIndex) lateBrush else listenBrush

                val syllableLayout = textMeasurer.measure(AnnotatedString(displayText), style)
                val wordLayout = textMeasurer.measure(AnnotatedString(drawnText), style)
                val fullWord = moment.fullWord
                val fullWordLayout = if (fullWord != null) textMeasurer.measure(AnnotatedString(fullWord), style) else null
                val iX = wordLayout.size.width.toFloat()
                // Wrap to the next line when the word or its full word would overflow the width
                if (iX + x > drawScope.size.width) {
                    y += syllableLayout.size.height.toFloat()
                    x = 0f
                } else if (fullWordLayout != null && fullWordLayout.size.width + x > drawScope.size.width) {
                    // Example: at width 300 and x 250, a 40-wide syllable fits, but an 80-wide
                    // full word reaches 330, so the syllable starts a new line and the word is
                    // kept together.
                    y += syllableLayout.size.height.toFloat()
                    x = 0f
                }
                drawScope.drawText(syllableLayout, topLeft = Offset(x, y))
                // The track is 8 px thick, spans the unspaced word width iX and sits 4 px above
                // the bottom of the word layout.
                if (moment.durationSeconds >= 1f) {
                    val lineY = wordLayout.size.height + y - 4f
                    drawScope.drawLine(
                        ColorPalette.progressTrack,
                        Offset(x, lineY),
                        Offset(x + iX, wordLayout.size.height + y - 4f),
                        8f,
                    )
                    // Example: with startTime 10, duration 2 and playhead 10.8, the fill end is
                    // 11.0, giving a fraction of (11.0 - 10) / 2 = 0.5, so half of iX is filled;
                    // the fraction is capped at 1.
                    val progressEnd = playhead + 0.2f
                    if (progressEnd > moment.startTime) {
                        val endX = Math.min((progressEnd - moment.startTime) / moment.durationSeconds, 1f) * iX + x
                        drawScope.drawLine(
                            style.color,
                            Offset(x, y + wordLayout.size.height - 4f),
                            Offset(endX, y + wordLayout.size.height - 4f),
                            8f,
                        )
                    }
                }
                // x advances by the spaced width, while the wrap test and the underline use the
                // unspaced width.
                x = syllableLayout.size.width + x
            }
        }
    }
}
