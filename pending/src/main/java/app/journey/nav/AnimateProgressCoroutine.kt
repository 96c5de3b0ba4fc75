package app.journey.nav

import components.SessionComponents
import v0.b1_2
import v0.r2_2
import app.ui.actions3.b0_2
import app.ui.actions3.d_2

// Animates to the new level over 2 s when it is above the stored value, otherwise jumps there at once.
suspend fun AnimateProgressCoroutine(
    level: Int,
    progressAnim: d_2<Float, *>,
    lastSaved: b1_2,
) {
    // Equal or lower levels get zero duration: e.g. 40 after a stored 60 jumps instantly.
    val duration = if (level > (lastSaved as r2_2).g()) 2000 else 0
    progressAnim.b(
        level.toFloat(),
        SessionComponents.tweenSpec(duration, 0, b0_2.d, 2),
    )
}
