/*
 * Request bodies for the account backend's POST calls, one class per call in AccountApi.Service.
 * Each extends BaseRequestBody, so building one takes a snapshot of the token, account, active
 * profile and device info at that moment. Each class then adds only its own call's fields, which
 * Gson sends under their property names. The AccountManager and DeviceInfoHolder parameters have
 * no val, so they are not fields and are not sent.
 */
package com.melnora.simplysingdroid.services.account

import androidx.annotation.Keep
import app.session3.DeviceInfoHolder
import com.melnora.simplysingdroid.model.billing.GooglePurchaseParams
import com.melnora.simplysingdroid.model.billing.PurchaseContext
import com.melnora.simplysingdroid.model.profiles.Profile
import com.melnora.simplysingdroid.model.profiles.ProfilePersonalInfo
import com.melnora.simplysingdroid.services.progress.SingerData

@Keep
class UpdateDeviceInfoBody(accountManager: AccountManager, deviceInfo: DeviceInfoHolder) :
    BaseRequestBody(accountManager, deviceInfo)

@Keep
class AuthenticateBody(accountManager: AccountManager, deviceInfo: DeviceInfoHolder, val progressData: Map<String, SingerData>) :
    BaseRequestBody(accountManager, deviceInfo)

/**
 * Here email may be null, unlike in the Google body; the password is sent as given.
 */
@Keep
class SignInWithEmailBody(
    accountManager: AccountManager,
    deviceInfo: DeviceInfoHolder,
    val email: String?,
    val progressData: Map<String, SingerData>,
    val password: String,
    val shouldPreserveCurrentProgress: Boolean
) : BaseRequestBody(accountManager, deviceInfo)

/**
 * Sends the email together with the authCode.
 */
@Keep
class SignInWithGoogleBody(
    accountManager: AccountManager,
    deviceInfo: DeviceInfoHolder,
    val email: String,
    val authCode: String,
    val progressData: Map<String, SingerData>,
    val shouldPreserveCurrentProgress: Boolean
) : BaseRequestBody(accountManager, deviceInfo)

@Keep
class SignInWithFacebookBody(
    accountManager: AccountManager,
    deviceInfo: DeviceInfoHolder,
    val authCode: String,
    val progressData: Map<String, SingerData>,
    val shouldPreserveCurrentProgress: Boolean
) : BaseRequestBody(accountManager, deviceInfo)

/**
 * Sends the progress map along with the logout request.
 */
@Keep
class LogoutBody(accountManager: AccountManager, deviceInfo: DeviceInfoHolder, val progressData: Map<String, SingerData>) :
    BaseRequestBody(accountManager, deviceInfo)

@Keep
class SyncProgressBody(accountManager: AccountManager, deviceInfo: DeviceInfoHolder, val progressData: Map<String, SingerData>) :
    BaseRequestBody(accountManager, deviceInfo)

@Keep
class CreateProfileBody(accountManager: AccountManager, deviceInfo: DeviceInfoHolder, val profiles: List<Profile>) :
    BaseRequestBody(accountManager, deviceInfo)

/**
 * Used by both profiles/update and profiles/delete; a delete can leave the personal info at its
 * null default.
 */
@Keep
class ProfileManipulationBody(
    accountManager: AccountManager,
    deviceInfo: DeviceInfoHolder,
    val profileID: String?,
    val profilePersonalInfo: ProfilePersonalInfo? = null
) : BaseRequestBody(accountManager, deviceInfo)

@Keep
class AttacheProgressToProfileBody(accountManager: AccountManager, deviceInfo: DeviceInfoHolder, val profileID: String) :
    BaseRequestBody(accountManager, deviceInfo)

/**
 * store is a free string; the Google params and the purchase context are sent as nested objects.
 */
@Keep
class ApplyPurchaseBody(
    accountManager: AccountManager,
    deviceInfo: DeviceInfoHolder,
    val store: String,
    val googlePurchaseParams: GooglePurchaseParams,
    val purchaseContext: PurchaseContext
) : BaseRequestBody(accountManager, deviceInfo)
