/*
 * Renders one of three destinations, picked by the variant fixed at construction, as the content
 * of an animated navigation route. Each branch reads its inputs from the back stack entry, gives
 * its screen a JourneyNavigationHandler bound to the controller with a code specific to that
 * branch, passes the shared callback, and narrows changedFlags to the bits that screen receives.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.journey.nav.JourneyNavigationHandler as NavigationAction
import app.ui.ComposeUtils
import app.ui.CoroutineLaunchers

class ComposableRouteContent(
    val callback: () -> Unit,
    val changedFlags: Int,
    val navController: NavHostController,
    val variant: Int,
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    override operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ) {
        // The variant selects which screen this route renders
        when (variant) {
            // Variant 0 and the fallback branch shift changedFlags right by 6 and keep only mask
            // 0x70, which moves bits 10 to 12 down to bits 4 to 6; for example 0xC00 becomes 0x30.
            0 -> ComposeUtils.ActionScreen(
                NavigationAction(navController, 4),
                callback,
                null,
                composer,
                changedFlags shr 6 and 0x70,
                4,
            )
            1 -> {
                // avatarName comes from the saved state handle and is null when that key was never
                // set, while profileId is asserted non-null, so opening this variant without a
                // profileId argument throws.
                val avatarName = backStackEntry.savedStateHandle.get<String>("avatarName")
                val profileId = backStackEntry.arguments!!.getString("profileId")!!
                ComposeUtils.ProfileAvatarScreen(
                    avatarName,
                    profileId,
                    NavigationAction(navController, 19),
                    callback,
                    null,
                    composer,
                    changedFlags and 0x1c00,
                    16,
                )
            }
            else -> {
                // Any variant other than 0 or 1 lands here; a missing bundle or sku yields a null
                // sku rather than an exception.
                val bundle = backStackEntry.arguments
                CoroutineLaunchers.PurchaseScreen(
                    bundle?.getString("selectedPurchaseSku"),
                    callback,
                    NavigationAction(navController, 23),
                    null,
                    composer,
                    changedFlags shr 6 and 0x70,
                    8,
                )
            }
        }
    }

}
