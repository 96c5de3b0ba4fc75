/*
 * Callback that runs launch only when the held permission is currently granted; when it is not,
 * invoking it does nothing. Both values of flags reach the same check.
 */
package app.compose

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted

@OptIn(ExperimentalPermissionsApi::class)
class ConditionalAction(val flow: PermissionState, val launch: () -> Unit, val flags: Int) : () -> Unit {
    override fun invoke() {
        when (flags) {
            0 -> invokeCheck()
            else -> invokeCheck()
        }
    }
    fun invokeCheck() {
        when (flags) {
            0 -> if (flow.status.isGranted) {
                launch()
            }
            else -> if (flow.status.isGranted) {
                launch()
            }
        }
    }
}
