/*
 * A String callback that ignores its argument, usable as a no-op.
 */
package app.talbevan.ui

object EmptyStringConsumer : Function1<String, Unit> {
    override fun invoke(it: String) = Unit
}
