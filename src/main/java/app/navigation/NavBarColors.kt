package app.navigation

import androidx.compose.ui.graphics.Color
import app.theme.ColorPalette

// The bottom bar's colours that MainTabsContent reads from ColorPalette: the bar, the bar on the
// settings route, and the bar while the hand hint shows.
val ColorPalette.navBarColor: Color get() = darkSecondary
val ColorPalette.navBarSettingsColor: Color get() = backgroundPrimary
val ColorPalette.navBarHintColor: Color get() = Color(0xFF4A3F8C)
