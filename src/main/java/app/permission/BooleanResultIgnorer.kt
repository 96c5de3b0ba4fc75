/*
 * A Boolean callback that discards its argument and does nothing.
 */
package app.permission

object BooleanResultIgnorer : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        //ignore result
    }
}
