package com.melnora.simplysingdroid

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.remember
import androidx.core.view.WindowCompat
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.init.ChestPitchLambda
import androidx.compose.runtime.currentComposer
import app.init.InjectedActivity
import app.main.MainScreenHost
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
                // The main screen's bottom bar shows over the tab routes; its content is the first commit's
                // ChestPitchLambda 0, the navigation host (ui.CoroutineLaunchers.content: the graph of
                // NavGraphLambda kind 2 from its loading route).
                val content = remember(navController) { ChestPitchLambda(navController, 0) }
                MainScreenHost(navController) {
                    content(currentComposer, 0)
                }
                // The developer options' container over the screens, shown once they are unlocked.
                SessionScreens.CheatsHost(navController)
            }
        }
    }
}
