package app.main

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import app.compose.render
import app.init.ChestPitchLambda
import app.init.screenViewModel
import app.navigation.AnimatedVisibilityContent
import app.ui.nav.SwitchLambda
import com.melnora.simplysingdroid.ui.navigation.MainScreenViewModel

/** The routes of the bottom bar's tabs, in bar order: Learn, For You, Playlist, Settings. */
val MainTabRoutes = listOf("journey", "library", "playlist", "settings")

object ComposeUtils {
    /**
     * The main screen (the first commit's `app.main.ComposeUtils.MainScreen`, which MainActivity runs through
     * app/journey/nav/JourneyRangeContent 1): its content, the first commit's ChestPitchLambda 0 (the navigation
     * host), fills the screen, and while the current route is one of [MainTabRoutes] the bottom bar fades in
     * over its bottom edge: the first commit's AnimatedVisibilityContent, which hands
     * ScreenComposables.BottomBarNavigation (BottomBarContent 0) the activity's MainScreenViewModel and the hand
     * hint [handHint] (set by MainScreenActionHandler 1/2 when the library opens, cleared by MainScreenAction 0,
     * [onForYou], when For You is tapped: while set, the hand points at For You). [unlocked] and [freeSlots] are
     * the library's unlock and the free profile slots the bar shows, [showMessage] shows a message in the
     * activity's snackbar and [onBarClick] logs a tap on the bar by the button's name; the bar takes them from
     * the same view model (MainScreenAction 1 and 2 refresh them as each tab shows).
     */
    @JvmStatic
    fun MainScreen(
        navController: NavHostController, unlocked: Boolean, freeSlots: Int, handHint: Boolean, showMessage: SwitchLambda,
        onForYou: () -> Unit, onBarClick: (Any?) -> Unit, composer: Composer, changed: Int,
    ) {
        val restartComposer = composer.startRestartGroup(-1979624581)
        restartComposer.render {
            val viewModel = screenViewModel<MainScreenViewModel>()
            val entry by navController.currentBackStackEntryAsState()
            val route = entry?.destination?.route
            val showHandHint = rememberUpdatedState(handHint)
            // The host lays the content out alone and the bar over it, as siblings: inside a common Box the
            // song result's layout composed nothing.
            val content = remember(navController) { ChestPitchLambda(navController, 0) }
            content(currentComposer, 0)
            AnimatedVisibility(route in MainTabRoutes, Modifier.fillMaxSize(), enter = fadeIn(), exit = fadeOut(), label = "bottomBar") {
                AnimatedVisibilityContent(navController, PaddingValues(0.dp), 0, showHandHint, viewModel).invoke(this, currentComposer, 0)
            }
        }
        restartComposer.endRestartGroup()?.updateScope { c, _ ->
            MainScreen(navController, unlocked, freeSlots, handHint, showMessage, onForYou, onBarClick, c, changed or 1)
        }
    }
}
