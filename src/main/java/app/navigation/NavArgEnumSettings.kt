/*
 * Declares a navigation argument typed as the FeedbackDestination enum, falling back to Settings
 * when the route leaves it unset.
 */
package app.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import app.feedback.compose.FeedbackDestination

object NavArgEnumSettings : (NavArgumentBuilder) -> Unit {
	override fun invoke(builder: NavArgumentBuilder) {
		builder.type = NavType.EnumType(FeedbackDestination::class.java)
		builder.defaultValue = FeedbackDestination.Settings
	}
}
