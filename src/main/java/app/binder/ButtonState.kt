package app.binder

/**
 * A value the song screen shows within its range: the music's position within the song
 * (app.ui2.ScreenComposables.sliderContent) or the sung pitch within the melody's notes
 * (screens.ScreenComposables.pitchBar).
 */
class ButtonState(val value: Float, val range: ClosedFloatingPointRange<Float>) {
    /** Where [value] stands in [range], from 0 to 1. */
    val fraction: Float
        get() = if (range.endInclusive > range.start) ((value - range.start) / (range.endInclusive - range.start)).coerceIn(0f, 1f) else 0f
}
