/*
 * Wraps a Compose State<Float> as a no-argument function; each call reads the state's current
 * value, and every branch of kind returns that same value.
 */
package app.game.level

import androidx.compose.runtime.State

class FloatValueProvider(
    private val valueSource: State<Float>,
    private val kind: Int,
) : () -> Float {

    override fun invoke(): Float = currentValue()

    fun currentValue(): Float {
        return when (kind) {
            0 -> {
                val a = valueSource.value
                a
            }
            1 -> {
                val a = valueSource.value
                a
            }
            else -> {
                val a = valueSource.value
                a
            }
        }
    }
}
