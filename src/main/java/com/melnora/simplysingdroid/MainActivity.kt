package com.melnora.simplysingdroid

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.remember
import androidx.core.view.WindowCompat
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.compose.content.NavGraphLambda
import app.init.InjectedActivity
import app.main.MainScreenHost
import app.session.SessionScreens
import app.init.WindowInsetsListener
import app.init.screenViewModel
import app.theme.ApplyTheme
import com.melnora.simplysingdroid.ui.navigation.MainScreenViewModel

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
                val mainScreen = screenViewModel<MainScreenViewModel>()
                // The graph of NavGraphLambda kind 2 from its loading route. The navigate action hears
                // when a start-up screen is done (the app is then fully drawn); the settings action
                // (settings, profile edits, who is singing) and the song action refresh what the main
                // screen shows of the profiles and the unlocked library.
                // One builder for the activity: a new one would make NavHost build its graph anew.
                val graph = remember(navController) {
                    NavGraphLambda(
                        { _: Any? -> reportFullyDrawn() }, 0, true, navController,
                        { mainScreen.refreshFreeSlots(); mainScreen.refreshUnlocked() },
                        { mainScreen.refreshUnlocked() },
                    )
                }
                // The main screen's bottom bar shows over the tab routes.
                MainScreenHost(navController) {
                    NavHost(navController, "loading", builder = graph)
                }
                // The developer options' container over the screens, shown once they are unlocked.
                SessionScreens.CheatsHost(navController)
            }
        }
    }
}
