/*
 * A single shared callback that does nothing when invoked.
 */
package app.feedback.compose

internal object EmptyUnitLambda : Function0<Unit> {
    public override fun invoke() {
    }
}
