package app.journey.nav

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

/**
 * The float animation the first commit hands its selectable items (R8's `app.ui.actions3.d_2`):
 * Compose's `Animatable<Float, AnimationVector1D>`, an item's scale or its selection (0 to 1).
 */
typealias ItemAnimatable = Animatable<Float, AnimationVector1D>
