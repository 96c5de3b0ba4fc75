package app.main

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.repeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import app.dimens.Dimens
import app.init.screenViewModel
import app.navigation.AnimatedContentTransitions
import app.navigation.MainScreenAction
import app.navigation.MainScreenActionHandler
import app.navigation.MainTabsContent
import com.melnora.simplysingdroid.ui.navigation.MainScreenViewModel
import kotlinx.coroutines.launch

/** The routes of the bottom bar's tabs, in bar order: Learn, For You, Playlist, Settings. */
val MainTabRoutes = listOf("journey", "library", "playlist", "settings")

/**
 * The main scaffold: [content] (the navigation host) fills the screen, and while the current route
 * is one of [MainTabRoutes] the bottom bar (MainTabsContent) lies over its bottom edge. The bar's
 * state comes from the activity's MainScreenViewModel, as the first commit's MainScreen caller
 * (JourneyRangeContent type 1) wires it: taps are reported through MainScreenActionHandler 0
 * (the bottom_bar click event), a tap on For You while the hand hint shows clears the hint through
 * MainScreenAction 0, and messages of a locked tab show in a snackbar.
 */
@Composable
fun MainScreenHost(navController: NavHostController, content: @Composable () -> Unit) {
    val viewModel = screenViewModel<MainScreenViewModel>()
    val entry by navController.currentBackStackEntryAsState()
    val route = entry?.destination?.route
    val unlocked by viewModel.mutableUnlocked.collectAsState()
    // Set by MainScreenActionHandler 1/2 (true) when the library opens and cleared by
    // MainScreenAction 0 when For You is tapped: while set, the hand points at For You.
    val showHandHint by viewModel.mutableDismissed.collectAsState()
    val freeSlots by viewModel.freeSlots.collectAsState()
    val handOffset = remember { mutableStateOf(Offset.Zero) }
    val handSize = remember { mutableStateOf(IntSize.Zero) }
    // The hand sways a few times while the hint shows (a finite animation: the host's looper must be
    // able to go idle).
    val handProgress = remember { Animatable(0f) }
    LaunchedEffect(showHandHint) {
        if (showHandHint) handProgress.animateTo(30f, repeatable(5, tween(600), RepeatMode.Reverse)) else handProgress.snapTo(0f)
    }
    val snackbarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    val onNavigate = remember(viewModel) { MainScreenActionHandler(viewModel, 0) }
    val onSongsClick = remember(viewModel) { MainScreenAction(viewModel, 0) }
    val onMessage: (String) -> Unit = { message -> scope.launch { snackbarHostState.showSnackbar(message) } }

    // The host lays the content out alone and the bar and the snackbar over it, as siblings: inside a
    // common Box the song result's layout composed nothing.
    content()
    Box(Modifier.fillMaxSize()) {
        AnimatedContent(
            targetState = route in MainTabRoutes,
            transitionSpec = AnimatedContentTransitions,
            modifier = Modifier.fillMaxSize(),
            label = "bottomBar",
        ) { visible ->
            val tabs = MainTabsContent(
                showHandHint,
                handOffset,
                handSize,
                MainTabRoutes.indexOf(route),
                route ?: "",
                unlocked,
                freeSlots,
                onNavigate,
                navController,
                onMessage,
                onSongsClick,
                handProgress.asState(),
            )
            // The bar sits on the bottom edge; the hand image, placed by root coordinates, at the origin.
            Layout(content = { tabs(this@AnimatedContent, visible) }, modifier = Modifier.fillMaxSize()) { measurables, constraints ->
                val loose = constraints.copy(minWidth = 0, minHeight = 0)
                val placeables = measurables.map { it.measure(loose) }
                layout(constraints.maxWidth, constraints.maxHeight) {
                    placeables.forEachIndexed { index, placeable ->
                        placeable.placeRelative(0, if (index == 0) constraints.maxHeight - placeable.height else 0)
                    }
                }
            }
        }
        SnackbarHost(
            snackbarHostState,
            Modifier.align(Alignment.BottomCenter).padding(bottom = if (route in MainTabRoutes) Dimens.navBarHeight else 0.dp),
        )
    }
}
