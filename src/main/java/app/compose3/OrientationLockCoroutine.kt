/*
 * Suspending block that sets the hosting activity's requested orientation from the
 * ScreenOrientation value, with each of the three cases writing its own fixed code. The context
 * must be an Activity, otherwise the cast throws ClassCastException.
 */
package app.compose3

import android.app.Activity
import android.content.Context
import app.talbevan.ui.ScreenOrientation as PitchOrientation
import kotlinx.coroutines.CoroutineScope

class OrientationLockCoroutine(private val orientation: PitchOrientation, private val context: Context) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (orientation) {
            PitchOrientation.LANDSCAPE -> (context as Activity).requestedOrientation = 11
            PitchOrientation.PORTRAIT -> (context as Activity).requestedOrientation = 12
            PitchOrientation.SENSOR -> (context as Activity).requestedOrientation = 4
        }
    }
}
