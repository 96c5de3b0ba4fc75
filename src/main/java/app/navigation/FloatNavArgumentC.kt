/*
 * Types a navigation argument as Float, leaving it without a default value.
 */
package app.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object FloatNavArgumentC : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.FloatType
    }
}
