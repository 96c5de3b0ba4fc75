/*
 * Shared zero-argument action that does nothing when invoked.
 */
package app.compose

object NoOpAction2 : () -> Unit {
    override fun invoke() {
    }
}
