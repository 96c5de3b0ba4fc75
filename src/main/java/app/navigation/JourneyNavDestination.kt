/*
 * Supplies the composable content for three navigation destinations, chosen by caseIndex. Case 0
 * shows ScreenComposables.BottomBar, case 1 shows a subscription screen built from the entry's
 * arguments, and any other value shows a journey item screen. The four-argument invoke only casts
 * its inputs and forwards them to the typed invoke, which does the work. Each case remembers a
 * NavigateActionCallback built from navigateAction, with its own case number (10, 11, 12), so the
 * same instance survives recomposition until navigateAction changes. The other helpers are built
 * anew on each composition from navController.
 */
package app.navigation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.callbacks.NavigateActionCallback
import app.init.ChestPitchLambda as EssenceFlowRoute
import app.journey.JourneyComposables
import app.journey.nav.JourneyNavigationHandler
import app.dialog.NavGraphRegistrar
import app.screens.CoroutineLaunchers
import app.screens.ScreenComposables

// The second constructor parameter is not read by this class.
class JourneyNavDestination(
    val navigateAction: Function1<Any?, Unit>,
    flags: Int,
    val navController: NavController,
    val caseIndex: Int,
) : Function4<Any?, Any?, Any?, Any?, Unit> {
    /**
     * Every branch performs the same casts, so a caller must pass an AnimatedVisibilityScope, a
     * NavBackStackEntry, a Composer and a Number, or a cast throws.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?, fourth: Any?) {
        when (caseIndex) {
            0 -> invoke(
                first as AnimatedVisibilityScope,
                second as NavBackStackEntry,
                third as Composer,
                (fourth as Number).toInt(),
            )

            1 -> invoke(
                first as AnimatedVisibilityScope,
                second as NavBackStackEntry,
                third as Composer,
                (fourth as Number).toInt(),
            )

            else -> invoke(
                first as AnimatedVisibilityScope,
                second as NavBackStackEntry,
                third as Composer,
                (fourth as Number).toInt(),
            )
        }
    }

    /**
     * rememberedValue returns Any?, so casting the stored callback to () -> Unit is unchecked, and
     * the annotation silences that warning.
     */
    @Suppress("UNCHECKED_CAST")
    fun invoke(
        scope: AnimatedVisibilityScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ) {
        when (caseIndex) {
            0 -> {
                val navigator = NavGraphRegistrar(navController, 7)
                val handler = JourneyNavigationHandler(navController, 7)
                // Remembers the callback keyed on navigateAction.
                composer.startReplaceableGroup(1157296644)
                val keyChanged = composer.changed(navigateAction)
                var callback = composer.rememberedValue()
                // Composer.Empty means nothing is stored in this slot yet, as on first
                // composition. Otherwise the stored callback is reused unless navigateAction
                // differs from the value seen last time.
                if (keyChanged || callback === Composer.Empty) {
                    callback = NavigateActionCallback(navigateAction, 10)
                    composer.updateRememberedValue(callback)
                }
                // Each startReplaceableGroup needs this matching end before the screen emits
                // content; otherwise the composer's groups are unbalanced.
                composer.endReplaceableGroup()
                ScreenComposables.BottomBar(
                    navigator,
                    handler,
                    callback as () -> Unit,
                    null,
                    null,
                    composer,
                    0,
                    24,
                )
            }

            1 -> {
                // A null arguments bundle gives false, and a missing key also reads as false
                // because Bundle.getBoolean defaults to false.
                val signUp = backStackEntry.arguments?.getBoolean("signUp") ?: false
                val cancelInsteadOfSkip = backStackEntry.arguments?.getBoolean("cancelInsteadOfSkip") ?: false
                // Stays null when the argument is absent, and is passed on to the subscription
                // screen as it is.
                val selectedPurchaseSku = backStackEntry.arguments?.getString("selectedPurchaseSku")
                val popBackStack = NavGraphRegistrar(navController, 15)
                val popBackStackToDalteZa = NavGraphRegistrar(navController, 16)
                // Remembers the callback keyed on navigateAction.
                composer.startReplaceableGroup(1157296644)
                val keyChanged = composer.changed(navigateAction)
                var callback = composer.rememberedValue()
                if (keyChanged || callback === Composer.Empty) {
                    callback = NavigateActionCallback(navigateAction, 11)
                    composer.updateRememberedValue(callback)
                }
                composer.endReplaceableGroup()
                // Receives two NavGraphRegistrar callbacks (cases 15 and 16) and an
                // EssenceFlowRoute for case 2, all bound to the same navController.
                CoroutineLaunchers.SubscriptionScreen(
                    null,
                    signUp,
                    cancelInsteadOfSkip,
                    selectedPurchaseSku,
                    popBackStack,
                    popBackStackToDalteZa,
                    callback as () -> Unit,
                    EssenceFlowRoute(navController, 2),
                    null,
                    composer,
                    0,
                    257,
                )
            }

            else -> {
                // Read from the entry's SavedStateHandle instead of its arguments, so it holds
                // whatever was stored on this entry at runtime, and null when nothing was stored.
                val completedJourneyItemId =
                    backStackEntry.savedStateHandle.get<String>("completedJourneyItemId")
                val journeyItemHandler = JourneyItemHandler(navController, 1)
                // Remembers the callback keyed on navigateAction.
                composer.startReplaceableGroup(1157296644)
                val keyChanged = composer.changed(navigateAction)
                var callback = composer.rememberedValue()
                if (keyChanged || callback === Composer.Empty) {
                    callback = NavigateActionCallback(navigateAction, 12)
                    composer.updateRememberedValue(callback)
                }
                composer.endReplaceableGroup()
                // The journey item screen gets DeferredNavAction cases 14 and 15 besides the
                // remembered callback.
                JourneyComposables.JourneyItem(
                    journeyItemHandler,
                    null,
                    completedJourneyItemId,
                    callback as () -> Unit,
                    DeferredNavAction(navController, 14),
                    DeferredNavAction(navController, 15),
                    null,
                    composer,
                    0,
                    66,
                )
            }
        }
    }
}
