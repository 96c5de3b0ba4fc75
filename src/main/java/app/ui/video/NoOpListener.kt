/*
 * Empty listener function; the JvmField instance lets Java read one shared object.
 */
package app.ui.video

class NoOpListener : () -> Unit {
    override fun invoke() {
    }

    companion object {
        @JvmField
        val instance = NoOpListener()
    }
}
