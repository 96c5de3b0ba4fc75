/*
 * Wraps a fixed Float as a function that returns it on every call.
 */
package app.compose3

class FloatProvider(val value: Float, val variant: Int) : (() -> Float) {
    override fun invoke(): Float = value
}
