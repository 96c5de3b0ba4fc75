package com.melnora.simplysingdroid.services.account

import androidx.annotation.Keep
import app.session3.DeviceInfoHolder
import com.melnora.simplysingdroid.services.DeviceInfoData

/** What every request to the account backend carries: the session, the active profile and the device. */
@Keep
open class BaseRequestBody(accountManager: AccountManager, deviceInfo: DeviceInfoHolder) {
    val accessToken: String? = accountManager.accessToken
    val accountID: String? = accountManager.accountInfo?.accountID
    val activeProfileId: String? = accountManager.getActiveProfileId()
    val deviceInfo: DeviceInfoData = deviceInfo.deviceInfo
}
