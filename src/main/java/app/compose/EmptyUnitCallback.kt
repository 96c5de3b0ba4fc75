/*
 * Shared callback that takes one value of any type and ignores it.
 */
package app.compose

object EmptyUnitCallback : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
    }
}
