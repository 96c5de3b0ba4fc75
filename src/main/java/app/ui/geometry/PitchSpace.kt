package app.ui.geometry

/**
 * The height on the song lane of a pitch [semitones] away from C0 (after the lane's base note), with
 * [center] at [centerY] and [scale] pixels a semitone, higher pitches above.
 */
fun normalizePitchSemitoneSpace(center: Float, semitones: Float, scale: Float, centerY: Float): Float =
    centerY + (center - semitones) * scale
