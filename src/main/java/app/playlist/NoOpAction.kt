/*
 * A stateless callback that does nothing when invoked.
 */
package app.playlist

data object NoOpAction : () -> Unit {
    override fun invoke() {}
}
