package app.main

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import app.init.screenViewModel
import app.navigation.AnimatedVisibilityContent
import com.melnora.simplysingdroid.ui.navigation.MainScreenViewModel

/** The routes of the bottom bar's tabs, in bar order: Learn, For You, Playlist, Settings. */
val MainTabRoutes = listOf("journey", "library", "playlist", "settings")

/**
 * The main scaffold: [content] (the navigation host) fills the screen, and while the current route
 * is one of [MainTabRoutes] the bottom bar fades in over its bottom edge: the first commit's
 * AnimatedVisibilityContent, which hands ScreenComposables.BottomBarNavigation (BottomBarContent 0)
 * the activity's MainScreenViewModel and its hand hint.
 */
@Composable
fun MainScreenHost(navController: NavHostController, content: @Composable () -> Unit) {
    val viewModel = screenViewModel<MainScreenViewModel>()
    val entry by navController.currentBackStackEntryAsState()
    val route = entry?.destination?.route
    // Set by MainScreenActionHandler 1/2 (true) when the library opens and cleared by
    // MainScreenAction 0 when For You is tapped: while set, the hand points at For You.
    val showHandHint = viewModel.mutableDismissed.collectAsState()

    // The host lays the content out alone and the bar over it, as siblings: inside a common Box the
    // song result's layout composed nothing.
    content()
    AnimatedVisibility(route in MainTabRoutes, Modifier.fillMaxSize(), enter = fadeIn(), exit = fadeOut(), label = "bottomBar") {
        AnimatedVisibilityContent(navController, PaddingValues(0.dp), 0, showHandHint, viewModel).invoke(this, currentComposer, 0)
    }
}
