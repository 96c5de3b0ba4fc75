/*
 * Turns the outcome of an Intercom identified login or user update into an analytics event. mode
 * picks the event name and its parameters. account supplies the id, email and membership values,
 * and manager supplies the analytics logger and the account manager. onFailure logs the same
 * parameters as onSuccess, plus the Intercom error message.
 */
package intercom

import analytics.AnalyticsEvent
import analytics.BooleanProperty
import analytics.IntParam
import analytics.StringParam

import com.melnora.simplysingdroid.model.account.AccountInfo

import io.intercom.android.sdk.IntercomError
import io.intercom.android.sdk.IntercomStatusCallback

/** Reports the result of an identified login (mode 0) or of a user update (any other mode). */
class LoginStatusCallback(val manager: IntercomManager, val account: AccountInfo, val mode: Int) : IntercomStatusCallback {
    override fun onFailure(intercomError: IntercomError) {
        val account = account
        if (mode == 0) {
            // A null account id or email is logged as an empty string, so every parameter is a
            // non-null StringParam.
            manager.analytics.logEvent(AnalyticsEvent("intercom_login", hashMapOf(Pair("intercom_account_id", StringParam(account.accountID ?: "")), Pair("intercom_email", StringParam(account.email ?: "")), Pair("error", StringParam(intercomError.errorMessage)))))
        } else {
            // Status is read from isEnabled() when the callback runs, not taken from the value
            // sent in updateUserWithStatus. A null dateStarted is logged as an empty string.
            manager.analytics.logEvent(AnalyticsEvent("intercom_update_user", hashMapOf(Pair("intercom_account_id", StringParam(account.accountID ?: "")), Pair("intercom_email", StringParam(account.email ?: "")), Pair("Status", BooleanProperty(manager.accountManager.isEnabled())), Pair("is_technically_in_trial", IntParam(account.membershipInfo.isTrialPeriod)), Pair("first_purchase_start_at", StringParam(account.membershipInfo.dateStarted ?: "")), Pair("error", StringParam(intercomError.errorMessage)))))
        }
    }

    override fun onSuccess() {
        val account = account
        if (mode == 0) {
            manager.analytics.logEvent(AnalyticsEvent("intercom_login", hashMapOf(Pair("intercom_account_id", StringParam(account.accountID ?: "")), Pair("intercom_email", StringParam(account.email ?: "")))))
        } else {
            manager.analytics.logEvent(AnalyticsEvent("intercom_update_user", hashMapOf(Pair("intercom_account_id", StringParam(account.accountID ?: "")), Pair("intercom_email", StringParam(account.email ?: "")), Pair("Status", BooleanProperty(manager.accountManager.isEnabled())), Pair("is_technically_in_trial", IntParam(account.membershipInfo.isTrialPeriod)), Pair("first_purchase_start_at", StringParam(account.membershipInfo.dateStarted ?: "")))))
        }
    }
}
