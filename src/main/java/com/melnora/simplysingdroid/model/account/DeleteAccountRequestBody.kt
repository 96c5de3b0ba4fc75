/*
 * Extends the base request body, built from the account manager and device info, with a source
 * field.
 */
package com.melnora.simplysingdroid.model.account

import androidx.annotation.Keep
import app.session3.DeviceInfoHolder
import com.melnora.simplysingdroid.services.account.AccountManager
import com.melnora.simplysingdroid.services.account.BaseRequestBody

/**
 * Source is "App" unless the caller passes another value.
 */
@Keep
class DeleteAccountRequestBody(
    accountManager: AccountManager,
    deviceInfo: DeviceInfoHolder,
    var source: String = "App"
) : BaseRequestBody(accountManager, deviceInfo)
