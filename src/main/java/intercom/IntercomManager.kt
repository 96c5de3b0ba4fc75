/*
 * Connects the signed-in account to the Intercom messenger. login chooses an identified or an
 * anonymous login, depending on whether accountManager has account info. An identified login is
 * followed at once by updateUserWithStatus, which sends the id, the email and the membership
 * status again. Both identified calls pass a LoginStatusCallback, with mode 0 for the login and 1
 * for the update, which logs the outcome through analytics. updateUserAttributes is a separate
 * push of app, device, profile and membership details.
 */
package intercom

import analytics.AnalyticsLogger

import android.os.Build

import com.melnora.simplysingdroid.services.account.AccountManager

import app.session3.DeviceInfoHolder

import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.UserAttributes
import io.intercom.android.sdk.identity.Registration

class IntercomManager(val deviceInfo: DeviceInfoHolder, val accountManager: AccountManager, val analytics: AnalyticsLogger) {
    fun login() {
        val membership = accountManager.accountInfo
        if (membership != null) {
            val registration: Registration = Registration.create().withUserId(membership.accountID).withEmail(membership.email)
            Intercom.client().loginIdentifiedUser(registration, LoginStatusCallback(this, membership, 0))
            // This is called right after the login request, not from its callback, so the login
            // result and the status update are reported as two separate analytics events.
            updateUserWithStatus()
        } else {
            // Here only UnidentifiedLoginCallback reports back, and no status update follows.
            Intercom.client().loginUnidentifiedUser(UnidentifiedLoginCallback(this))
        }
    }

    /**
     * Sends app, device, active profile and membership details to Intercom as custom attributes.
     */
    fun updateUserAttributes() {
        val userAttrs = UserAttributes.Builder()
        // The app name, version, build number and bundle id are fixed literals, not values read at
        // runtime, so they change only when this code does.
        userAttrs.withCustomAttribute("cs_app_name", "DemoAppAndroid")
        userAttrs.withCustomAttribute("cs_app_version", "1.11.1")
        userAttrs.withCustomAttribute("cs_app_build_number", 484)
        userAttrs.withCustomAttribute("cs_app_bundle_id", "com.example.demoapp")
        userAttrs.withCustomAttribute("cs_os_version", Build.VERSION.RELEASE)
        userAttrs.withCustomAttribute("cs_device_type", Build.MODEL)
        userAttrs.withCustomAttribute("cs_device_id", deviceInfo.deviceId)
        // Each profile or membership value is null when the active profile, its personal info, the
        // account or its membership info is missing, and that null is passed to the builder.
        userAttrs.withCustomAttribute("cs_active_profile_id", accountManager.activeProfile?.profileID)
        userAttrs.withCustomAttribute("cs_active_profile_name", accountManager.activeProfile?.profilePersonalInfo?.nickname)
        userAttrs.withCustomAttribute("cs_active_profile_yob", accountManager.activeProfile?.profilePersonalInfo?.yearOfBirth)
        userAttrs.withCustomAttribute("cs_active_profile_age", accountManager.activeProfile?.profilePersonalInfo?.age)
        userAttrs.withCustomAttribute("cs_membership_iap", accountManager.accountInfo?.membershipInfo?.currentIapID)
        userAttrs.withCustomAttribute("cs_membership_started_at", accountManager.accountInfo?.membershipInfo?.dateStarted)
        userAttrs.withCustomAttribute("cs_membership_type", accountManager.accountInfo?.membershipInfo?.membershipType)
        // A missing daysRemaining falls back to -1, so only a positive count means active: 5 gives
        // true, while 0 or null give false.
        userAttrs.withCustomAttribute("cs_membership_is_active", (accountManager.accountInfo?.membershipInfo?.daysRemaining
                ?: -1) > 0)
        // This is true only when isTrialPeriod equals 1; a missing membership or any other value
        // gives false.
        userAttrs.withCustomAttribute("cs_membership_is_trial_period", accountManager.accountInfo?.membershipInfo?.isTrialPeriod == 1)
        userAttrs.withCustomAttribute("cs_membership_is_auto_renew", accountManager.accountInfo?.membershipInfo?.isAutoRenew)
        // The time is sent in whole seconds since the epoch: 1234567 ms becomes 1234, and the
        // remainder is dropped.
        userAttrs.withCustomAttribute("cs_messenger_launched_at", System.currentTimeMillis() / 1000)
        Intercom.client().updateUser(userAttrs.build())
    }

    fun updateUserWithStatus() {
        val membership = accountManager.accountInfo
        // When there is no account info, nothing is sent and no callback fires.
        if (membership != null) {
            val userAttrs = UserAttributes.Builder()
            val identifiedAttrs = userAttrs.withUserId(membership.accountID).withEmail(membership.email)
            // These three keys match the ones LoginStatusCallback logs in mode 1.
            identifiedAttrs.withCustomAttributes(mapOf(
                    Pair("Status", accountManager.isEnabled()),
                    Pair("is_technically_in_trial", membership.membershipInfo.isTrialPeriod),
                    Pair("first_purchase_start_at", membership.membershipInfo.dateStarted)))
            Intercom.client().updateUser(userAttrs.build(), LoginStatusCallback(this, membership, 1))
        }
    }
}
