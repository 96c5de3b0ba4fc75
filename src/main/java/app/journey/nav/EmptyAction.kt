/*
 * Does nothing when invoked, wherever a () -> Unit callback is required.
 */
package app.journey.nav

// No-op callback.
object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
