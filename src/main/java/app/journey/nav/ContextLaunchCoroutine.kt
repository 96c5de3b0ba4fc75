/*
 * Reads valueState's int once and passes it, with the other arguments unchanged, to
 * SessionScreens.animateItem.
 */
package app.journey.nav

import android.content.Context
import app.screens.SessionScreens
import androidx.compose.runtime.IntState as b1_2
import androidx.compose.runtime.MutableState as d1_2
import app.journey.nav.ItemAnimatable as d_2

suspend fun runContextLaunch(
    context: Context,
    scale: d_2,
    index: Int,
    otherScale: d_2,
    state: d1_2<Any?>,
    action: () -> Unit,
    valueState: b1_2
) {
    // This is a snapshot, so animateItem never sees later changes to valueState.
    val g = valueState.intValue
    SessionScreens.animateItem(context, scale, index, g, otherScale, state, action)
}
