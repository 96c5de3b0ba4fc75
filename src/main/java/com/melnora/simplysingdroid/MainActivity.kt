package com.melnora.simplysingdroid

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.core.view.WindowCompat
import app.init.InjectedActivity
import app.init.WindowInsetsListener
import app.theme.ApplyTheme
import screens.LoadingScreens

class MainActivity : InjectedActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Full screen: the system bars are hidden again on every insets pass.
        window.decorView.setOnApplyWindowInsetsListener(
            WindowInsetsListener(WindowCompat.getInsetsController(window, window.decorView))
        )
        setContent {
            ApplyTheme {
                LoadingScreens.LoadingScreen(null, null, 0L, null, {}, currentComposer, 0, 7)
            }
        }
    }
}
