/*
 * Sets a navigation argument's type to string and configures nothing else.
 */
package app.journey.nav

import androidx.navigation.NavArgumentBuilder as ArgumentBuilder
import androidx.navigation.NavType as NavArgumentType

object NavArgumentConfig : (ArgumentBuilder) -> Unit{
    override fun invoke(p1: ArgumentBuilder) {
        p1.type = NavArgumentType.StringType
    }
}
