package app.journey.nav

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableIntState as b1_2
import androidx.compose.runtime.MutableIntState as r2_2
import androidx.compose.animation.core.Animatable as d_2

// Animates to the new level over 2 s when it is above the stored value, otherwise jumps there at once.
suspend fun AnimateProgressCoroutine(
    level: Int,
    progressAnim: d_2<Float, *>,
    lastSaved: b1_2,
) {
    // Equal or lower levels get zero duration: e.g. 40 after a stored 60 jumps instantly.
    val duration = if (level > (lastSaved as r2_2).intValue) 2000 else 0
    progressAnim.animateTo(
        level.toFloat(),
        tween(duration, 0, LinearEasing),
    )
}
