/*
 * A single shared zero-argument callback whose invoke does nothing when called.
 */
package app.ui.video

import kotlin.jvm.functions.Function0

object EmptyCallback : Function0<Unit> {
    override fun invoke() {}
}
