package actions

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel

/**
 * A screen's button to the device settings, written from its caller (AudioPermissionScreen, the
 * microphone-denied screen's GO TO SETTINGS, kind 5): the tap is tracked on [screenName], then the app's
 * page of the system settings opens, where its permissions are turned on.
 */
class SettingsCallback(
    private val viewModel: BaseSimplyViewModel,
    private val screenName: String,
    private val context: Context,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        viewModel.trackButton("settings", screenName)
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
