/*
 * Draws one frame of the singing lane: a grid line scrolling with playback, a playhead line at a
 * third of the width, the nearby note bars with lyrics and shift arrows, and a dot for the sung
 * pitch. Time maps to x at a quarter of the width per second, and pitch maps to y at the height
 * over the note range per semitone.
 */
package app.game.level

import com.melnora.simplysingdroid.model.melody.MelodyMoment
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import kotlin.math.abs
import kotlin.math.ln
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sign
import app.theme.AppTypography
import app.theme.ColorPalette
import audio.pitch.getFractionalNoteAsPitch
import audio.pitch.getNoteAsPitch
import app.ui.geometry.normalizePitchSemitoneSpace

internal class NoteCanvasDrawer(
    private val highNote: Int,
    private val lowNote: Int,
    private val playbackTime: Float,
    private val lineColor: Color,
    private val transposeOffset: Int,
    private val currentPitch: MutableFloatState,
    private val semitoneOffset: Float,
    private val baseNoteIndex: Int,
    private val pitchSamples: List<Float>,
    private val lastPitch: MutableFloatState,
    private val moments: List<MelodyMoment>,
    private val goldenNotes: List<Int>,
    private val highlightThreshold: Int,
    private val normalColor: Color,
    private val otherColor: Color,
    private val noteShifts: Map<Int, Int>,
    private val arrowUp: TextLayoutResult,
    private val arrowDown: TextLayoutResult,
    private val textMeasurer: TextMeasurer,
    private val textSize: TextUnit
) : (DrawScope) -> Unit {
    override operator fun invoke(scope: DrawScope): Unit = with(scope) {
        val h = size.height
        val centerY = h / 2f
        val lineH = size.width / 4f
        // Playhead x: a note starting now has its left edge here.
        val noteW = size.width / 3f
        val noteH = 12.dp.toPx()

        val range = (highNote - lowNote).toFloat()
        // Pixels per semitone, used vertically: a height of 400 over a range of 20 gives 20 px.
        val scaleX = (h - 0f) / range

        // Scrolling grid line, repeating every 4 seconds
        val cycleLen = 4f
        val cursorMod = playbackTime % cycleLen
        // Kotlin's % keeps the dividend's sign, so a time of -1 gives -1, which is moved to 3.
        val flipped = if (cursorMod == 0f || cursorMod.sign == cycleLen.sign) cursorMod else cursorMod + cycleLen
        // The line moves left as time grows and jumps back to the right edge every 4 seconds.
        val cursorX = size.width - flipped * lineH

        // Grid lines
        drawLine(ColorPalette.textColor, Offset(cursorX, 0f), Offset(cursorX, size.height), 1.dp.toPx())
        drawLine(lineColor, Offset(noteW, 0f), Offset(noteW, size.height), 3.dp.toPx())

        // --- Draw note bars ---
        for (moment in moments) {
            // Assumes moments are sorted by start time; drawing stops at the first note more than
            // 4 s ahead.
            if (moment.startTime > playbackTime + 4f) break
            // Skips notes that ended more than 2 s ago, which are already left of the canvas.
            if (moment.startTime + moment.durationSeconds < playbackTime - 2f) continue

            val left = (moment.startTime - playbackTime) * lineH + noteW
            val width = moment.durationSeconds * lineH
            val right = left + width

            val yPos = if (moment.note != null) {
                val pitch = getFractionalNoteAsPitch(semitoneOffset).value + transposeOffset
                val refPitch = getNoteAsPitch(moment.note!!).value
                // Y grows downward: a difference of -2 at 20 px per semitone puts the bar 40 px
                // above the center.
                centerY + (pitch - refPitch) * scaleX
            } else centerY

            // Rests are always transparent, and a golden index wins over the threshold test.
            val barColor = when {
                moment.note == null -> Color.Transparent
                moment.absoluteIndex in goldenNotes -> lineColor
                moment.absoluteIndex < highlightThreshold -> normalColor
                else -> otherColor
            }

            val shift = noteShifts[moment.absoluteIndex]
            val adjustedColor = if (shift != null) {
                val shiftAmount = abs(shift)
                // Shifts from -1 to 1 draw no ledger lines or arrow.
                if (shiftAmount > 1) {
                    val hilightPad = noteH / 2f
                    val barLeft = left + hilightPad
                    val barRight = right - hilightPad
                    // At most four ledger lines, so a shift of 6 draws them one to four steps from
                    // the bar.
                    val maxShift = min(abs(shift), 4)

                    // Ledger lines towards the sung pitch; only lines whose next step is still on screen are drawn
                    var currentY = yPos
                    for (i in 1..maxShift) {
                        val lineY1 = if (shift > 1) yPos - i * scaleX else yPos + i * scaleX
                        val lineY2 = if (shift > 1) yPos - (i + 1) * scaleX else yPos + (i + 1) * scaleX
                        if (lineY2 > 0f && lineY2 < size.height) {
                            drawLine(ColorPalette.textColor, Offset(barLeft, lineY1), Offset(barRight, lineY1), 1.dp.toPx())
                            currentY = lineY1
                        }
                    }

                    val arrow = if (shift > 1) arrowUp else arrowDown
                    val arrowX = (width - arrow.size.width) / 2f + barLeft
                    // The arrow sits one step past the last drawn line going up, and half a step
                    // past it going down.
                    val arrowY = if (shift > 1) currentY - scaleX else currentY + scaleX / 2f
                    drawText(arrow, topLeft = Offset(arrowX, arrowY))
                    // A shifted note's bar and lyric use the arrow color.
                    ColorPalette.arrowColor
                } else barColor
            } else barColor

            // Round caps reach half the stroke past each end, so insetting by noteH / 2 keeps the
            // bar within left and right.
            drawLine(adjustedColor, Offset(left + noteH / 2f, yPos), Offset(right - noteH / 2f, yPos), noteH, cap = StrokeCap.Round)

            moment.text?.let { text ->
                val label = if (moment.syllabic && text.isNotEmpty()) "$text-" else text
                val measured = label.toString()
                val style = TextStyle(
                    color = adjustedColor,
                    fontSize = textSize,
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppTypography.basisGroteskFontFamily
                )
                val layout = textMeasurer.measure(AnnotatedString(measured), style)
                // The lyric is centered under the bar and dropped by one semitone step, but by at
                // most 8 dp.
                val textX = (width - layout.size.width) / 2f + left
                val textY = yPos + min(scaleX, 8.dp.toPx())
                drawText(layout, topLeft = Offset(textX, textY))
            }
        }

        // --- Cursor dot ---
        val dotRadius = noteH / 1.5f
        val pitch = currentPitch.floatValue
        // max() throws on an empty list; samples that are all negative count as a rest.
        val isRest = pitchSamples.max() < 0f
        val lastValue = lastPitch.floatValue
        val storePitch: (Float) -> Unit = { lastPitch.floatValue = it }

        // Semitones above C0 (16.35 Hz)
        val semitones = ln(pitch / 16.35f) / ln(2f.pow(1f / 12f))
        var dotY = normalizePitchSemitoneSpace(
            getFractionalNoteAsPitch(semitoneOffset).value + transposeOffset,
            semitones - baseNoteIndex,
            scaleX,
            centerY
        )
        // An out-of-range pitch puts the dot two radii past the edge, fully off screen, rather
        // than pinning it there.
        if (dotY < 0f) {
            dotY = 0f - 2f * dotRadius
        } else if (dotY > size.height) {
            dotY = size.height + 2f * dotRadius
        }

        if (isRest) {
            val lastSemitones = ln(lastValue / 16.35f) / ln(2f.pow(1f / 12f)) - baseNoteIndex
            val lastY = normalizePitchSemitoneSpace(
                getFractionalNoteAsPitch(semitoneOffset).value + transposeOffset,
                lastSemitones,
                scaleX,
                centerY
            )
            // During a rest the dot stays at the last voiced pitch, clamped onto the canvas.
            drawCircle(ColorPalette.cursorColor, dotRadius, Offset(noteW, min(max(lastY, 0f), size.height)))
        } else {
            // Saved so that a following rest keeps the dot at this pitch.
            storePitch(pitch)
            // Ten dots trail leftward one radius apart, each losing 0.1 alpha and red per step and
            // shifted by a random -3 to 3 px every frame.
            repeat(10) { i ->
                val base = ColorPalette.gridColor
                val step = 0.1f * i
                val fade = base.copy(alpha = 1f - step, red = max(base.red - step, 0f))
                drawCircle(fade, dotRadius - step, Offset(noteW - i * dotRadius, (-3..3).random() + dotY))
            }
        }
    }
}
