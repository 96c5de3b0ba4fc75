/*
 * One shared function object that returns a plain fade-in paired with a fade-out for any scope.
 */
package app.melody.ui

import anim.TransitionScope

class FadeTransitionSpec : Function1<TransitionScope, Any?> {
	override fun invoke(scope: TransitionScope): Any? {
		return androidx.compose.animation.ContentTransform(
			androidx.compose.animation.fadeIn(),
			androidx.compose.animation.fadeOut(),
		)
	}

	companion object {
		@JvmField
		val Instance = FadeTransitionSpec()
	}
}
