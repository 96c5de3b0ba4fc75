/*
 * Pops the back stack to the lesson feedback route, using FeedbackPopUp options.
 */
package app.navigation

import androidx.navigation.NavOptionsBuilder

object FeedbackRoute : (NavOptionsBuilder) -> Unit {
	override fun invoke(builder: NavOptionsBuilder) {
		builder.popUpTo("journey_item_feedback_how_is_lesson", FeedbackPopUp)
	}
}
