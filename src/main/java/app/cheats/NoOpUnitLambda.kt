/*
 * Zero-argument callback whose invoke does nothing, shared as one object.
 */
package app.cheats

object NoOpUnitLambda : Function0<Unit> {
    override fun invoke() {}
}
