/*
 * Renders one journey destination for a navigation graph, chosen by the fixed screenIndex set at
 * construction. Navigation Compose calls the builder itself as the destination content, passing
 * the animation scope, back stack entry, Composer and changed flags. Each call reads the entry's
 * argument Bundle, falls back to defaults for missing values, and passes them to a screen
 * function. Callback objects built from the shared view model and NavController go with them. All
 * four JourneyStageScreens import aliases name the same object, so every branch calls into it.
 */
package app.journey.nav

import android.os.Bundle
import app.init.ChestPitchLambda
import com.melnora.simplysingdroid.ui.journey.JourneyItemContainerViewModel
import kotlin.Function4 as m_2
import app.journey.nav.JourneyStageScreens as ScreenComposables
import app.journey.nav.JourneyStageScreens as SessionComponents
import app.journey.nav.JourneyStageScreens as ComposeUtils
import app.journey.nav.JourneyStageScreens as CoroutineLaunchers
import androidx.compose.animation.AnimatedContentScope as r_2
import androidx.compose.runtime.Composer as l_2
import androidx.navigation.NavHostController as c0_2
import androidx.navigation.NavBackStackEntry as k_2

// screenIndex selects which journey destination this builder renders.
class JourneyRouteBuilder2(
    val viewModel: JourneyItemContainerViewModel,
    val navController: c0_2,
    val screenIndex: Int,
) : m_2<r_2, k_2, l_2, Int, Unit> {

    /**
     * Takes the controller first and the view model second, then delegates to the primary
     * constructor, so either argument order builds an identical instance.
     */
    constructor(
        navController: c0_2,
        viewModel: JourneyItemContainerViewModel,
        screenIndex: Int,
    ) : this(viewModel, navController, screenIndex)

    /**
     * The Composer is forwarded to every screen call. New callback objects are created on each
     * invocation.
     */
    override fun invoke(
        scope: r_2,
        backStackEntry: k_2,
        composer: l_2,
        changed: Int,
    ) {
        // 0 maps to SongScreen, 1 to SongStageScreen, 2 to PedagogyScreen, 3 to StepScreen, 4 to
        // JourneyScreen and 5 to HabitualPitchScreen; any other value, negatives included, falls
        // to LowChestPitchScreen.
        when (screenIndex) {
            0 -> {
                // The ?: defaults apply only when arguments is null. With a Bundle present, a
                // missing key gives false from getBoolean, so isJourney is true only without a
                // Bundle. A missing songId still becomes the empty string, because getString
                // returns null.
                val bundle: Bundle? = backStackEntry.arguments
                SessionComponents.SongScreen(
                    bundle?.getString("songId") ?: "",
                    bundle?.getBoolean("isJourney") ?: true,
                    bundle?.getInt("transposition") ?: 0,
                    bundle?.getFloat("initialPosition") ?: 0.0f,
                    null,
                    bundle?.getString("mode"),
                    viewModel.progressManager.isJourneyCompleted(viewModel.journeyItemId),
                    JourneyItemContainerActions(viewModel, 0),
                    JourneyRouteBuilder(viewModel, 0),
                    JourneyNavigationHandler(navController, 0),
                    null,
                    composer,
                    0,
                    0,
                    1040,
                )
            }

            1 -> {
                val bundle2: Bundle? = backStackEntry.arguments
                // This one fromSongScreen value drives four inputs: two SongStageScreen arguments
                // and both callback objects.
                val startWithPitchGuidance = bundle2?.getBoolean("fromSongScreen") ?: false
                val isStaticStage = bundle2?.getBoolean("isStaticStage") ?: false
                // mode does not go to the screen itself, only into JourneyItemClickHandler along
                // with the static-stage flag.
                val mode = bundle2?.getString("mode")
                ComposeUtils.SongStageScreen(
                    bundle2?.getString("songId") ?: "",
                    bundle2?.getBoolean("isJourney") ?: true,
                    isStaticStage,
                    bundle2?.getInt("initialTransposition") ?: 0,
                    bundle2?.getString("initialTranspositionForGuidance"),
                    bundle2?.getFloat("songPosition") ?: 0.0f,
                    startWithPitchGuidance,
                    bundle2?.getBoolean("showGuidance") ?: false,
                    null,
                    startWithPitchGuidance,
                    JourneyItemClickHandler(
                        isStaticStage,
                        viewModel,
                        navController,
                        startWithPitchGuidance,
                        mode,
                    ),
                    JourneyNavigationAction(startWithPitchGuidance, navController, viewModel, 5),
                    null,
                    composer,
                    0,
                    0,
                    4352,
                )
            }

            2 -> {
                val bundle3: Bundle? = backStackEntry.arguments
                val pedagogyId = bundle3?.getString("pedagogyId") ?: ""
                // The completion flag is queried from progressManager for journeyItemId on every
                // invocation, so each recomposition reads it again.
                SessionComponents.PedagogyScreen(
                    pedagogyId,
                    bundle3?.getInt("transposition") ?: 0,
                    viewModel.progressManager.isJourneyCompleted(viewModel.journeyItemId),
                    JourneyItemContainerActions(viewModel, 6),
                    JourneyItemContainerActions(viewModel, 7),
                    JourneyNavigationLauncher(navController, 0),
                    null,
                    null,
                    composer,
                    0,
                    192,
                )
            }

            // StepScreen and JourneyScreen take nothing from the back stack entry, only callbacks
            // built from the view model and controller.
            3 -> {
                CoroutineLaunchers.StepScreen(
                    null,
                    false,
                    null,
                    JourneyItemContainerActions(viewModel, 14),
                    JourneyItemContainerActions(viewModel, 15),
                    JourneyNavigationCallbacks(navController, 0),
                    null,
                    composer,
                    48,
                    69,
                )
            }

            4 -> {
                ScreenComposables.JourneyScreen(
                    ChestPitchLambda(navController, 1),
                    JourneyItemContainerActions(viewModel, 22),
                    JourneyItemContainerActions(viewModel, 23),
                    null,
                    null,
                    composer,
                    0,
                    24,
                )
            }

            5 -> {
                val bundle4: Bundle? = backStackEntry.arguments
                // Without a Bundle, pitch is 0 and volume is 0.0f. With one, absent keys give the
                // same values through getInt and getFloat.
                ComposeUtils.HabitualPitchScreen(
                    bundle4?.getInt("habitualPitch") ?: 0,
                    bundle4?.getFloat("habitualPitchAverageVolume") ?: 0.0f,
                    JourneyNavigationLauncher(navController, 1),
                    JourneyItemContainerActions(viewModel, 27),
                    JourneyItemContainerActions(viewModel, 28),
                    null,
                    null,
                    composer,
                    0,
                    96,
                )
            }

            else -> {
                val bundle5: Bundle? = backStackEntry.arguments
                // Reads the same habitualPitch keys as case 5, plus lowChestPitch.
                val habitualPitch = bundle5?.getInt("habitualPitch") ?: 0
                ComposeUtils.LowChestPitchScreen(
                    habitualPitch,
                    bundle5?.getFloat("habitualPitchAverageVolume") ?: 0.0f,
                    bundle5?.getInt("lowChestPitch") ?: 0,
                    NavRouteLambda(navController, 3),
                    JourneyItemContainerActions(viewModel, 29),
                    JourneyContainerActions(viewModel, 0),
                    null,
                    null,
                    composer,
                    0,
                    192,
                )
            }
        }
    }
}
