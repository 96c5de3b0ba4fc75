/*
 * Reply types for the account backend, each with an optional error string from BaseServerResponse.
 * Replies that bring profiles and progress implement ProgressResponse, so one handler can read any
 * of them. Gson fills the fields by their names.
 */
package com.melnora.simplysingdroid.services.account

import androidx.annotation.Keep
import com.melnora.simplysingdroid.model.account.AccountInfo
import com.melnora.simplysingdroid.model.profiles.Profile
import com.melnora.simplysingdroid.services.progress.SingerData

/** A reply that brings the account's profiles and each profile's progress, keyed by profile id. */
interface ProgressResponse {
    val profilesList: List<Profile>?
    val progressData: Map<String, SingerData>?
}

@Keep
open class BaseServerResponse(val error: String? = null)

@Keep
open class AccountUpdatingResponse(
    error: String? = null,
    val accessToken: String? = null,
    val accountInfo: AccountInfo? = null,
    override val profilesList: List<Profile>? = null,
    override val progressData: Map<String, SingerData>? = null
) : BaseServerResponse(error), ProgressResponse

/**
 * Inherits the token, account info, profiles and progress, all null by default, and adds two
 * flags.
 */
@Keep
class PendingSignInInfoResponse(val isNew: Boolean = false, val verificationEmailSent: Boolean = false) : AccountUpdatingResponse()

@Keep
class StandardAccountClientResponse(error: String? = null, val accountInfo: AccountInfo? = null) : BaseServerResponse(error)

/**
 * Declares progressData as a HashMap, which still satisfies the interface's Map type.
 */
@Keep
class AttacheProgressToProfileResponse(
    error: String? = null,
    override val profilesList: List<Profile> = emptyList(),
    override val progressData: HashMap<String, SingerData>? = null
) : BaseServerResponse(error), ProgressResponse

/**
 * Not a ProgressResponse: it returns the profiles and the ids just created, but no progress.
 */
@Keep
class CreateProfileResponse(
    error: String? = null,
    val profilesList: List<Profile> = emptyList(),
    val newProfileIdsList: List<String> = emptyList()
) : BaseServerResponse(error)

@Keep
class DeleteProfilesResponse(error: String? = null, val profilesList: List<Profile>? = null) : BaseServerResponse(error)

@Keep
class SyncProgressResponse(
    error: String? = null,
    override val profilesList: List<Profile>? = null,
    override val progressData: Map<String, SingerData>? = null
) : BaseServerResponse(error), ProgressResponse
