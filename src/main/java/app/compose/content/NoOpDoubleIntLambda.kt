/*
 * Accepts a Double and an index and does nothing with them.
 */
package app.compose.content

object NoOpDoubleIntLambda : Function2<Double, Int, Unit> {
    override fun invoke(value: Double, index: Int) {
    }
}
