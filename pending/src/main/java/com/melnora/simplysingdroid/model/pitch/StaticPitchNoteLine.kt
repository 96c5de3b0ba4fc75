package com.melnora.simplysingdroid.model.pitch

import androidx.annotation.Keep
import androidx.compose.ui.graphics.Color
import audio.pitch.Note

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
}
