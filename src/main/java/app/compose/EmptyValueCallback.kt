/*
 * Shared one-argument callback that accepts any value and does nothing.
 */
package app.compose

object EmptyValueCallback : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
    }
}
