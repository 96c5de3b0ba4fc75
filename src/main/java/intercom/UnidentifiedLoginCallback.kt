/*
 * Logs intercom_login_unidentified to the manager's analytics after an anonymous Intercom login: a
 * failure adds the Intercom error message as the error parameter, and a success logs the event
 * with no parameters.
 */
package intercom

import analytics.AnalyticsEvent
import analytics.StringParam

import io.intercom.android.sdk.IntercomError
import io.intercom.android.sdk.IntercomStatusCallback

class UnidentifiedLoginCallback(val manager: IntercomManager) : IntercomStatusCallback {
    override fun onFailure(intercomError: IntercomError) {
        manager.analytics.logEvent(AnalyticsEvent("intercom_login_unidentified", hashMapOf(Pair("error", StringParam(intercomError.errorMessage)))))
    }

    override fun onSuccess() {
        manager.analytics.logEvent(AnalyticsEvent("intercom_login_unidentified"))
    }
}
