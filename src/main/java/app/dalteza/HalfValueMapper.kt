/*
 * Function object halving a number's integer value, e.g. 7 becomes 3.
 */
package app.dalteza

object HalfValueMapper : (Any?) -> Int {
    override fun invoke(p1: Any?): Int = (p1 as Number).toInt() / 2
}
