/*
 * Another shared no-argument callback whose invocation has no effect.
 */
package app.journey.nav

object NoOpUnitAction : () -> Unit {
    override fun invoke() {}
}
