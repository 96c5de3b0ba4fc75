package app.journey.nav

import android.content.Context
import app.screens.SessionScreens
import v0.b1_2
import v0.d1_2
import app.ui.actions3.d_2

suspend fun runContextLaunch(
    context: Context,
    scale: d_2,
    index: Int,
    otherScale: d_2,
    state: d1_2<Any?>,
    action: () -> Unit,
    valueState: b1_2
) {
    // valueState.g() is read once, before animateItem runs, and passed to it as is.
    val g = valueState.g()
    SessionScreens.animateItem(context, scale, index, g, otherScale, state, action)
}
