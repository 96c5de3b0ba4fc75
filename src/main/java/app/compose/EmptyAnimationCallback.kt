/*
 * Shared callback that takes one value of any type and ignores it.
 */
package app.compose

object EmptyAnimationCallback : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
    }
}
