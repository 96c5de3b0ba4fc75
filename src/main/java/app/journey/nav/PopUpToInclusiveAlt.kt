package app.journey.nav

import androidx.navigation.PopUpToBuilder

/** The popUpTo of JourneyNavigateAction: the route popped to goes too. */
val PopUpToInclusiveAlt: PopUpToBuilder.() -> Unit = { inclusive = true }
