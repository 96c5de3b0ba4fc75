/*
 * Declares a FeedbackLevel enum argument with no default, so callers must supply it.
 */
package app.navigation

import app.feedback.model.FeedbackLevel
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

val FeedbackLevelArg: NavArgumentBuilder.() -> Unit = {
	type = NavType.EnumType(FeedbackLevel::class.java)
}
