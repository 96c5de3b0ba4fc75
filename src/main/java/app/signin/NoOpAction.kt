/*
 * Zero-argument callback whose call has no effect and returns Unit.
 */
package app.signin

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
