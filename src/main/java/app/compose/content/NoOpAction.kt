/*
 * A shared callback that does nothing, for places needing a non-null action.
 */
package app.compose.content

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
