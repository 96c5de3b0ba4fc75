package app.ui

import androidx.navigation.NavHostController

/** What a destination's screen gets from the navigation host: its navigator. */
class ScreenShell(val navigator: NavHostController?, val animated: Boolean)
