/*
 * Adapts a stored action into a no-argument function that only runs it.
 */
package app.compose3

class RunActionLambda(val action: (() -> Unit), val variant: Int) : (() -> Unit) {
    override fun invoke() {
        action()
    }
}
