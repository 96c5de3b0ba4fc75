package anim

import androidx.compose.animation.AnimatedContentTransitionScope

/** The scope of an AnimatedContent's transition spec (app/melody/ui/AnimatedContentTransitionSpec), of any content. */
typealias TransitionScope = AnimatedContentTransitionScope<*>
