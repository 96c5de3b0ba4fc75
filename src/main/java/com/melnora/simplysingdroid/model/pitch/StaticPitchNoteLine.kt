package com.melnora.simplysingdroid.model.pitch

import androidx.annotation.Keep
import androidx.compose.ui.graphics.Color
import audio.pitch.Note
import kotlin.math.abs
import kotlin.math.log2
import kotlin.math.min

@Keep
data class StaticPitchNoteLine(
    val note: Note,
    val absoluteIndex: Int,
    private val momentStartTime: Float,
    val momentDuration: Float,
    private val totalDuration: Float,
    private val startQuietDuration: Float,
    val y: Float,
    val text: String,
    var color: Color,
    var fillPercent: Float = 0f,
    var previousPercent: Float = 0f,
    var drawPercent: Boolean = false,
    var animateCompletion: Boolean = false,
    // The line whose fill just completed (StaticLevelLambda's fill); every other line clears it.
    var isLast: Boolean = false,
    val syllabic: Boolean = false
) {

    val completed: Boolean get() = fillPercent >= 1f

    // Horizontal positions as fractions of the total duration
    val startX: Float get() = (momentStartTime - startQuietDuration) / totalDuration
    /**
     * Example: start 3, quiet 1, duration 2, total 10 gives startX 0.2 and endX 0.4.
     */
    val endX: Float get() = (momentStartTime + momentDuration - startQuietDuration) / totalDuration
    /**
     * This is a width, not a position: the same note half filled yields 0.1, measured from zero
     * rather than startX.
     */
    val detectionEndX: Float get() = (momentDuration / totalDuration) * fillPercent

    /** How far the last sung pitch was from this line's note, in semitones; null when none was heard. */
    var distance: Float? = null

    /**
     * Semitones from this line's note to the sung [frequency], negative when sung below; null when
     * no pitch was heard (the detector reports -1).
     */
    fun distance(frequency: Float): Float? =
        if (frequency > 0f) 12 * log2(frequency / note.frequency()) else null

    /**
     * A pitch within one semitone of the note fills the line by a fifth, up to full; the call that
     * fills it marks the completion for animation.
     */
    fun updateScore(distance: Float?) {
        if (distance == null || abs(distance) > 1f || completed) return
        previousPercent = fillPercent
        fillPercent = min(fillPercent + 0.2f, 1f)
        animateCompletion = completed
    }
}
