/*
 * Shared no-argument callback that does nothing when it is invoked.
 */
package app.speech

object NoOpAction : Function0<Unit> {
    override fun invoke() {
        // Does nothing.
    }
}
