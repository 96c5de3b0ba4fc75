package app.navigation

import app.feedback.FeedbackLevel
import v6.NavArgumentBuilder
import v6.i0_2

val FeedbackLevelArg: NavArgumentBuilder.() -> Unit = {
	type = i0_2(FeedbackLevel::class.java)
}
