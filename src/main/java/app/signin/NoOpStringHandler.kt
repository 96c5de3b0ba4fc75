/*
 * String callback that ignores its argument and has no effect.
 */
package app.signin

object NoOpStringHandler : (String) -> Unit {
    override fun invoke(p1: String) {}
}
