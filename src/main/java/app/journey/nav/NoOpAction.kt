/*
 * A shared no-argument callback that does nothing when invoked.
 */
package app.journey.nav

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
