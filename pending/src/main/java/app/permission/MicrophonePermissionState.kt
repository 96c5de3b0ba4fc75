/*
 * Tracks whether the app holds the record-audio permission and starts a request for it. The status
 * is computed once by checkPermission when the object is built and is then read back through
 * state. requestPermission works only after launcher has been assigned.
 */
package app.permission

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import com.google.android.gms.internal.measurement.q0

class MicrophonePermissionState(
    val context: Context,
    val activity: Activity
) : PermissionState {

    val permission = Manifest.permission.RECORD_AUDIO

    val state = q0.U(checkPermission())

    /**
     * The status is Granted when the permission is held. Otherwise it is Denied, carrying whether
     * the system advises showing a rationale before asking again.
     */
    fun checkPermission(): PermissionStatus {
        val isPermissionGranted = ActivityCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
        return when {
            isPermissionGranted -> PermissionStatus.Granted
            else -> PermissionStatus.Denied(ActivityCompat.shouldShowRequestPermissionRationale(activity, permission))
        }
    }

    /**
     * This must be set before requestPermission is called, or checkNotNull throws
     * IllegalStateException with the message below.
     */
    var launcher: ActivityResultLauncher<String>? = null

    override fun getStatus() = state.value as PermissionStatus

    override fun requestPermission() {
        checkNotNull(launcher) { "ActivityResultLauncher cannot be null" }.launch(permission)
    }

}
