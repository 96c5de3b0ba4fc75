package app.ui

import animation.ValueAnimation
import geometry.PointOffset
import tasks.LaunchScope

// Animates the value towards the given target with the handle animation spec.
class LaunchRequestSuspend(
    private val animation: ValueAnimation,
    private val target: Long,
) : suspend (LaunchScope) -> Unit {

    override suspend fun invoke(scope: LaunchScope) {
        // The packed Long target is wrapped as a PointOffset and animated using the shared handle
        // spec.
        animation.animateTo(PointOffset(target), HandleAnimation.spec)
    }
}
