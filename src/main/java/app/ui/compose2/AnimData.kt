/*
 * Bundles an IntSize Animatable, fixed for the object's life, with a startSize callers can
 * reassign.
 */
package app.ui.compose2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.ui.unit.IntSize

data class AnimData(
    val anim: Animatable<IntSize, AnimationVector2D>,
    var startSize: IntSize
)
