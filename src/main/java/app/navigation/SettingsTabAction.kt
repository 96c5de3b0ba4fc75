package app.navigation

import androidx.navigation.NavHostController

/**
 * The Settings tab's tap: case 14 of the merged ViewActionLambda (pending/.../app/lazy/ViewActionLambda.kt),
 * which stays out of the build with its library cases. The callback always receives "settings";
 * navigation happens only when the current route differs, so the screen is not pushed twice.
 */
class SettingsTabAction(
    private val onNavigate: (String) -> Unit,
    private val route: String,
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        onNavigate("settings")
        if (route != "settings") {
            navController.navigate("settings")
        }
    }
}
