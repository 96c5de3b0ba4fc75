package app.melody.ui

import anim.TransitionScope

class FadeTransitionSpec : Function1<TransitionScope, Any?> {
	override fun invoke(scope: TransitionScope): Any? {
		return kotlin.jvm.internal.p_2.Z(
			androidx.compose.animation.b_2.c(null, 3),
			androidx.compose.animation.b_2.d(null, 3),
		)
	}

	/**
	 * One shared instance; each call builds a fresh result.
	 */
	companion object {
		@JvmField
		val Instance = FadeTransitionSpec()
	}
}
