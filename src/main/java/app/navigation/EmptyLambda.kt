/*
 * No-op zero-argument callback, usable wherever a () -> Unit is required.
 */
package app.navigation

internal object EmptyLambda : () -> Unit {
    override fun invoke() {}
}
