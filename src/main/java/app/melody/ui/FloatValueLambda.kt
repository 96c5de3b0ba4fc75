/*
 * A no-argument function that yields the captured Float, with null read as 0.0f.
 */
package app.melody.ui

class AppVersionDisplay(
    val value: Float?,
    val kind: Int,
) : Function0<Float> {
    fun getValueOrZero(): Float {
        return if (value != null) value else 0.0f
    }

    override fun invoke(): Float {
        return getValueOrZero()
    }
}
