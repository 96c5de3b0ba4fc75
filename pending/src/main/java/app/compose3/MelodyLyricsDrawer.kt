package app.compose3

import ac.Strings
import com.melnora.simplysingdroid.model.melody.MelodyPhrase
import app.theme.ColorPalette
import j2.AnnotatedString
import j2.TextMeasurer
import j2.TextStyle
import kotlin.jvm.internal.Lambda
import ui.geometry.SizeUnits
import p1.DrawScope
import v2.IntSizes
import ya.DrawHelpers

/**
 * Draws a phrase's lyric moments left to right and wraps when a word would not fit. Moments
 * lasting at least one second also get an underline that fills as the playhead advances.
 */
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
            // Moments with null or empty text draw nothing and do not advance x.
            if (!text.isNullOrEmpty()) {
                val drawnText = moment.text.toString()
                // Non-syllabic moments get a trailing space to separate words. Syllabic ones butt
                // against the next syllable.
                val displayText = if (moment.syllabic) moment.text.toString() else Strings.concat(moment.text, " ")
                val index = moment.absoluteIndex
                // Highlighted moments use listenBrush in the "Listen" section and activeBrush
                // elsewhere. Other moments use lateBrush past cutoffIndex and listenBrush
                // otherwise.
                val style =
                    if (highlightIndices.contains(index)) {
                        if (moment.section == "Listen") listenBrush else activeBrush
                    } else
                        if (moment.absoluteIndex > cutoffIndex) lateBrush else listenBrush

                val syllableLayout = TextMeasurer.measure(textMeasurer, AnnotatedString(displayText, null, 6), style)
                val wordLayout = TextMeasurer.measure(textMeasurer, AnnotatedString(drawnText, null, 6), style)
                val fullWord = moment.fullWord
                val fullWordLayout = if (fullWord != null) TextMeasurer.measure(textMeasurer, AnnotatedString(fullWord, null, 6), style) else null
                // The width is the high 32 bits of the packed size.
                val iX = (wordLayout.size shr 32).toInt().toFloat()
                // Wrap to the next line when the word or its full word would overflow the width
                if (iX + x > SizeUnits.getWidth(drawScope.size)) {
                    y += IntSizes.getHeight(syllableLayout.size).toFloat()
                    x = 0f
                } else if (fullWordLayout != null && (fullWordLayout.size shr 32).toInt() + x > SizeUnits.getWidth(drawScope.size)) {
                    y += IntSizes.getHeight(syllableLayout.size).toFloat()
                    x = 0f
                }
                DrawHelpers.drawText(drawScope, syllableLayout, DrawHelpers.offset(x, y))
                // The underline sits 4 px above the bottom of the word and is 8 px thick. Because
                // the duration is at least 1, the division below never divides by zero.
                if (moment.durationSeconds >= 1f) {
                    val lineY = IntSizes.getHeight(wordLayout.size) + y - 4f
                    DrawScope.drawLine(
                        drawScope,
                        ColorPalette.progressTrack,
                        DrawHelpers.offset(x, lineY),
                        DrawHelpers.offset(x + iX, IntSizes.getHeight(wordLayout.size) + y - 4f),
                        8f,
                        0, 496
                    )
                    // The fill runs 0.2 s ahead of the playhead. For example, playhead 2.0, start
                    // 1.5 and duration 2.0 give (2.2 − 1.5) / 2 = 0.35 of iX. The min caps the
                    // fill at the word width.
                    val progressEnd = playhead + 0.2f
                    if (progressEnd > moment.startTime) {
                        val endX = Math.min((progressEnd - moment.startTime) / moment.durationSeconds, 1f) * iX + x
                        DrawScope.drawLine(
                            drawScope,
                            style.color,
                            DrawHelpers.offset(x, y + IntSizes.getHeight(wordLayout.size) - 4f),
                            DrawHelpers.offset(endX, y + IntSizes.getHeight(wordLayout.size) - 4f),
                            8f,
                            0, 496
                        )
                    }
                }
                // x advances by the width that includes the trailing space, while the wrap test
                // uses the width without it. A word can therefore end flush with the right edge.
                x = (syllableLayout.size shr 32).toInt() + x
            }
        }
    }
}
