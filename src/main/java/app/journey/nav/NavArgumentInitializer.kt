/*
 * Configures a navigation argument builder so the argument is typed as an integer.
 */
package app.journey.nav

object NavArgumentInitializer : Function1<androidx.navigation.NavArgumentBuilder, Unit> {
    override fun invoke(navArgument: androidx.navigation.NavArgumentBuilder) {
        navArgument.type = androidx.navigation.NavType.IntType
    }
}
