/*
 * Runs action, then calls callback with true; if action throws, the callback is skipped.
 */
package app.compose3

class RunAndNotifyLambda(val action: (() -> Unit), val callback: ((Boolean) -> Unit), val variant: Int) : (() -> Unit) {
    override fun invoke() {
        action()
        callback(true)
    }
}
