package app.navigation

import app.feedback.FeedbackLevel
import v6.NavArgumentBuilder
import v6.i0_2

/**
 * Typed with the FeedbackLevel class through i0_2, with no default value set.
 */
val SerializableArg: NavArgumentBuilder.() -> Unit = {
	type = i0_2(FeedbackLevel::class.java)
}
