/*
 * Another singleton Function0<Unit> whose invoke returns at once and does nothing.
 */
package app.ui.video

import kotlin.jvm.functions.Function0

object NoOpCallback2 : Function0<Unit> {
    override fun invoke() {}
}
