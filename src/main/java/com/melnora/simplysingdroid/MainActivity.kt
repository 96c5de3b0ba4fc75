package com.melnora.simplysingdroid

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.remember
import androidx.core.view.WindowCompat
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import androidx.compose.runtime.currentComposer
import app.init.InjectedActivity
import app.journey.nav.JourneyRangeContent
import app.init.screenViewModel
import com.melnora.simplysingdroid.ui.navigation.MainScreenViewModel
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import app.session.SessionScreens
import app.init.WindowInsetsListener
import app.theme.ApplyTheme

class MainActivity : InjectedActivity() {
    /** The graph's controller once the content is set: where the app is, for its host. */
    var navController: NavHostController? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Full screen: the system bars are hidden again on every insets pass.
        window.decorView.setOnApplyWindowInsetsListener(
            WindowInsetsListener(WindowCompat.getInsetsController(window, window.decorView))
        )
        setContent {
            ApplyTheme {
                val navController = rememberNavController().also { navController = it }
                // The main screen (app.main.ComposeUtils.MainScreen through the first commit's JourneyRangeContent 1):
                // its content is the first commit's ChestPitchLambda 0, the navigation host (ui.CoroutineLaunchers.content:
                // the graph of NavGraphLambda kind 2 from its loading route), the bottom bar over the tab routes;
                // its messages show in the snackbar.
                val mainScreen = screenViewModel<MainScreenViewModel>()
                val unlocked = remember { mutableStateOf(false) }.apply { value = mainScreen.mutableUnlocked.collectAsState().value }
                val freeSlots = remember { mutableStateOf(0) }.apply { value = mainScreen.freeSlots.collectAsState().value }
                val handHint by mainScreen.mutableDismissed.collectAsState()
                val scope = rememberCoroutineScope()
                val snackbar = remember { SnackbarHostState() }
                JourneyRangeContent(navController, unlocked, freeSlots, handHint, 0, scope, snackbar, mainScreen)(currentComposer, 0)
                SnackbarHost(snackbar)
                // The developer options' container over the screens, shown once they are unlocked.
                SessionScreens.CheatsHost(navController)
            }
        }
    }
}
