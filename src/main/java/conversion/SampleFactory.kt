package conversion

import audio.pitch.Note
import kotlin.math.log2
import kotlin.math.roundToInt

/** Turns a detected frequency into the sung note that the pitch tracker collects. */
object SampleFactory {
    /** The nearest equal-tempered note to [frequency] Hz, on Note's scale (16.35 Hz is C0). */
    @JvmStatic
    fun create(frequency: Float): Note = Note((12 * log2(frequency / 16.35f)).roundToInt())
}
