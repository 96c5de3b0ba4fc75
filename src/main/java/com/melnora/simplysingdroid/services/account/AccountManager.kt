/*
 * Keeps the signed-in account, its access token, its profile list and the active profile, saves
 * them to shared preferences, and wraps each account call to the backend API. Network methods
 * build a request body from this manager and the device info, and most also add a map from the
 * active profile id to the current singer data, then return the Retrofit response. An IOException
 * is reported to Crashlytics and turned into a synthetic 404 response whose body is the exception
 * message; other exceptions propagate. Successful replies feed back into the state: account info,
 * profiles and progress per profile are replaced, the progress manager loads the chosen profile's
 * singer data, and persistState saves the result. The progress manager gets a back reference to
 * this manager at construction.
 */
package com.melnora.simplysingdroid.services.account

import androidx.core.content.edit
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melnora.simplysingdroid.model.account.AccountInfo
import com.melnora.simplysingdroid.model.account.DeleteAccountRequestBody
import com.melnora.simplysingdroid.model.billing.GooglePurchaseParams
import com.melnora.simplysingdroid.model.billing.PurchaseContext
import com.melnora.simplysingdroid.model.profiles.Profile
import com.melnora.simplysingdroid.model.profiles.ProfilePersonalInfo
import com.melnora.simplysingdroid.model.singer.SingerRange
import com.melnora.simplysingdroid.services.progress.SingerData

import java.io.IOException
import java.util.Locale

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody.Companion.toResponseBody

import retrofit2.Response

import app.session3.DeviceInfoHolder
import notes.NoteParser
import audio.pitch.VoiceType
import app.analytics.AnalyticsPreferences
import progress.ProgressManager
import progress.ProgressOwner
import utils.AgeCalculator
import app.talbevan.SexVoiceType

class AccountManager(
    val accountsRepository: AccountsRepository,
    val simplySharedPreferences: AnalyticsPreferences,
    val progressManager: ProgressManager,
    val deviceInfo: DeviceInfoHolder
) : ProgressOwner {
    /**
     * Only syncProgress takes this lock, so two syncs never send and apply progress at the same
     * time. Other methods run without it.
     */
    val mutex = Mutex()
    /**
     * applyProgressResponse sets this when server progress is applied with applyImmediately, and
     * selectProfile resets it to false.
     */
    var needsSync = false
    var dirty = false
    /**
     * Holds the singer data that was current before server progress replaced it. selectProfile
     * reuses it for a profile whose onboarding is not finished, then clears it.
     */
    var pendingSingerData: SingerData? = null
    /**
     * Server progress keyed by profile id. applyProgressResponse and attachProgressToProfile
     * replace it, createProfile adds to it, and selectProfile reads it. It is never written to
     * preferences.
     */
    var progressByProfile: HashMap<String, SingerData> = LinkedHashMap()
    /**
     * Restored from the JSON that persistState saved. Gson gives null when no string is stored, so
     * a fresh install starts signed out.
     */
    var accountInfo: AccountInfo? = Gson().fromJson(
        simplySharedPreferences.preferences.getString("accountInfo", null),
        AccountInfo::class.java
    )
    var accessToken: String? =
        simplySharedPreferences.preferences.getString("accessToken", null)
    var profiles: MutableList<Profile>? = null
    /**
     * This initializer runs before the init block, so profiles is still null here. With a stored
     * account but no stored id, defaultProfileId therefore yields "GUEST".
     */
    private var activeProfileId: String? =
        simplySharedPreferences.preferences.getString("activeProfileId", defaultProfileId)

    init {
        // Read only when the key exists. persistState writes it on every save, and when profiles
        // is null Gson writes "null", which reads back as null.
        if (simplySharedPreferences.preferences.contains("profilesList")) {
            val profilesListType = object : TypeToken<List<Profile>?>() {}.type
            this.profiles =
                Gson().fromJson<Any>(
                    simplySharedPreferences.preferences.getString("profilesList", "{}"),
                    profilesListType
                ) as MutableList<Profile>?
        }
        // Runs last, so the progress manager gets its back reference only after the saved state is
        // loaded.
        progressManager.account = this
    }

    /**
     * Saves account info, token and profile list in one editor and applies the edit
     * asynchronously.
     */
    fun persistState() {
        val serializedAccountInfo = Gson().toJson(accountInfo, AccountInfo::class.java)
        // Written with the raw ArrayList type and read back in init with a TypeToken for
        // List<Profile>.
        val serializedProfilesList = Gson().toJson(profiles, ArrayList::class.java)
        val editor = simplySharedPreferences.preferences.edit()
        editor.putString("accountInfo", serializedAccountInfo)
        editor.putString("accessToken", accessToken)
        editor.putString("profilesList", serializedProfilesList)
        if (getActiveProfileId() == null) {
            editor.putString("activeProfileId", null)
        } else {
            // Guest ids are never written. The earlier saved id stays; if there is none, the next
            // start falls back to defaultProfileId, which rebuilds the same guest id from the
            // device id.
            if (!getActiveProfileId()!!.startsWith("GUEST")) {
                editor.putString("activeProfileId", getActiveProfileId())
            }
        }
        editor.apply()
    }

    suspend fun updateDeviceInfo(): Response<*> {
        return try {
            accountsRepository.apiProvider.getApi()
                .updateDeviceInfo(UpdateDeviceInfoBody(this, deviceInfo))
        } catch (ex: IOException) {
            FirebaseCrashlytics.getInstance().recordException(ex)
            Response.error<Any>(404, ex.localizedMessage.toResponseBody("text/plain".toMediaTypeOrNull()))
        }
    }

    suspend fun updateProfile(
        profile: Profile
    ): Response<*> {
        return try {
            // When the profile has no personal info, an error comes back without calling the API.
            // The same 404 is used if the API call yields null.
            val profilePersonalInfo = profile.profilePersonalInfo ?: return Response.error<Any>(
                404,
                "Missing profile personal info".toResponseBody("text/plain".toMediaTypeOrNull())
            )
            accountsRepository.apiProvider.getApi().updateProfile(
                ProfileManipulationBody(
                    this,
                    deviceInfo,
                    profile.profileID,
                    profilePersonalInfo
                )
            ) ?: Response.error<Any>(
                404,
                "Missing profile personal info".toResponseBody("text/plain".toMediaTypeOrNull())
            )

        } catch (ex: IOException) {
            FirebaseCrashlytics.getInstance().recordException(ex)
            Response.error<Any>(404, ex.localizedMessage.toResponseBody("text/plain".toMediaTypeOrNull()))
        }
    }

    /**
     * Replaces the session with the server's answer. A missing token keeps the current one, but
     * account info and profiles are always overwritten, and a null profile list clears them.
     */
    fun applyAccountUpdate(
        response: AccountUpdatingResponse,
        applyImmediately: Boolean,
        shouldRemember: Boolean
    ) {
        if (response.accessToken != null) {
            accessToken = response.accessToken
        }
        accountInfo = response.accountInfo

        profiles = response.profilesList?.toMutableList()
        // With shouldRemember, the saved id is reused. Otherwise the default is used, which for a
        // signed-in account is the profile with the lowest id in the new list.
        activeProfileId = if (shouldRemember) {
            simplySharedPreferences.preferences.getString("activeProfileId", defaultProfileId)
        } else {
            defaultProfileId
        }

        // Progress is applied after the profiles and the active id are set, because it picks the
        // profile through getActiveProfileId. persistState then saves everything at once.
        applyProgressResponse(response, applyImmediately)
        persistState()
    }

    suspend fun applyPurchase(
        authCode: String,
        googlePurchaseParams: GooglePurchaseParams,
        purchaseContext: PurchaseContext
    ): Response<*> {
        return try {
            val applyPurchaseRequest = ApplyPurchaseBody(
                this,
                deviceInfo,
                authCode,
                googlePurchaseParams,
                purchaseContext
            )
            val applyPurchaseResponse =
                accountsRepository.apiProvider.getApi().applyPurchase(applyPurchaseRequest)
            // An HTTP failure or an error field in the body gives a 404 with an empty body; the
            // backend's own response is not returned then.
            if (!applyPurchaseResponse.isSuccessful ||
                (applyPurchaseResponse.body() as? StandardAccountClientResponse)?.error != null
            ) {
                return Response.error<Any>(404, "".toResponseBody("text/plain".toMediaTypeOrNull()))
            }
            (applyPurchaseResponse.body() as? StandardAccountClientResponse)?.let {
                accountInfo = it.accountInfo
                persistState()
            }
            applyPurchaseResponse
        } catch (ex: IOException) {
            FirebaseCrashlytics.getInstance().recordException(ex)
            Response.error<Any>(404, ex.localizedMessage.toResponseBody("text/plain".toMediaTypeOrNull()))
        }
    }

    suspend fun attachProgressToProfile(
        profileId: String
    ): Response<*> {
        return try {
            val attachProgressRequest = AttacheProgressToProfileBody(
                this,
                deviceInfo,
                profileId
            )
            val attachProgressResponse =
                accountsRepository.apiProvider.getApi().attachProgressToProfile(attachProgressRequest)
            // State changes only on an HTTP success with no error in the body. The response is
            // returned as is in every case.
            if (attachProgressResponse.isSuccessful) {
                val response = (attachProgressResponse.body() as? AttacheProgressToProfileResponse)
                if (response?.error == null) {
                    response?.let {
                        profiles = it.profilesList.toMutableList()
                        persistState()
                        // The progress map is replaced only when the server sends one; otherwise
                        // the old map stays.
                        it.progressData?.let { value -> progressByProfile = value }
                    }
                }
            }
            attachProgressResponse
        } catch (ex: IOException) {
            FirebaseCrashlytics.getInstance().recordException(ex)
            Response.error<Any>(404, ex.localizedMessage.toResponseBody("text/plain".toMediaTypeOrNull()))
        }
    }

    suspend fun authenticate(): Response<*> {
        return try {
            // Without a stored account id nothing is sent, and the result is a 405, distinct from
            // the 404 used for an IOException.
            if (accountInfo?.accountID == null) {
                return Response.error<Any>(
                    405,
                    "".toResponseBody("text/plain".toMediaTypeOrNull())
                )
            }
            val authenticateRequest = AuthenticateBody(
                this,
                deviceInfo,
                mapOf(getActiveProfileId()!! to progressManager.singerData)
            )

            accountsRepository.apiProvider.getApi().authenticate(authenticateRequest)
        } catch (ex: IOException) {
            FirebaseCrashlytics.getInstance().recordException(ex)
            return Response.error<Any>(404, ex.localizedMessage.toResponseBody("text/plain".toMediaTypeOrNull()))
        }
    }

    suspend fun createProfile(info: ProfilePersonalInfo): Response<*> {
        return try {
            val createProfileRequest = CreateProfileBody(
                this,
                deviceInfo,
                listOf(Profile(profilePersonalInfo = info))
            )

            val createProfileResponse =
                accountsRepository.apiProvider.getApi().createProfile(createProfileRequest)
            if (createProfileResponse.isSuccessful &&
                (createProfileResponse.body() as? CreateProfileResponse)?.error == null
            ) {
                (createProfileResponse.body() as? CreateProfileResponse)?.let {
                    // Rebuilds the list from the server's full profile list. When profiles is
                    // null, clear and add do nothing and it stays null.
                    profiles?.clear()
                    for (profile in it.profilesList) {
                        profiles?.add(profile)
                    }
                    // Each newly created profile gets empty singer data, so progressByProfile has
                    // an entry for it.
                    for (id in it.newProfileIdsList) {
                        progressByProfile[id] = SingerData()
                    }
                    persistState()
                }
            }

            return createProfileResponse
        } catch (ex: IOException) {
            FirebaseCrashlytics.getInstance().recordException(ex)
            Response.error<Any>(404, ex.localizedMessage.toResponseBody("text/plain".toMediaTypeOrNull()))
        }
    }

    suspend fun deleteAccount(): Response<*> {
        return try {
            val deleteAccountRequest = DeleteAccountRequestBody(
                this,
                deviceInfo
            )
            val deleteAccountResponse =
                accountsRepository.apiProvider.getApi().deleteAccount(deleteAccountRequest)
            // The local session is cleared only after a successful HTTP reply.
            if (deleteAccountResponse.isSuccessful) {
                clearSession()
            }
            deleteAccountResponse
        } catch (ex: IOException) {
            FirebaseCrashlytics.getInstance().recordException(ex)
            Response.error<Any>(404, ex.localizedMessage.toResponseBody("text/plain".toMediaTypeOrNull()))
        }
    }

    suspend fun deleteProfile(
        profileId: String
    ): Response<*> {
        return try {
            val deleteProfileRequest = ProfileManipulationBody(
                this,
                deviceInfo,
                profileId
            )

            val deleteProfileResponse =
                accountsRepository.apiProvider.getApi().deleteProfile(deleteProfileRequest)
            if (deleteProfileResponse.isSuccessful &&
                (deleteProfileResponse.body() as? DeleteProfilesResponse)?.error == null
            ) {
                // If the deleted profile was active, the remaining profile with the lowest id
                // becomes active before the new list is stored. selectProfile reads only
                // progressByProfile and the given profile, so the old list being in place does not
                // matter.
                if (profileId == getActiveProfileId()) {
                    val firstProfile =
                        (deleteProfileResponse.body() as? DeleteProfilesResponse)
                            ?.profilesList
                            ?.sortedWith(compareBy<Profile> { it.profileID })?.get(0)
                    firstProfile?.let { selectProfile(it) }
                }
                (deleteProfileResponse.body() as? DeleteProfilesResponse)?.let {
                    // A missing list in the body leaves profiles unchanged.
                    it.profilesList?.let { remaining ->
                        profiles = remaining.toMutableList()
                        persistState()
                    }
                }
            }

            return deleteProfileResponse
        } catch (ex: IOException) {
            FirebaseCrashlytics.getInstance().recordException(ex)
            Response.error<Any>(404, ex.localizedMessage.toResponseBody("text/plain".toMediaTypeOrNull()))
        }
    }

    /**
     * Null when profiles is null or holds no profile with the active id, such as a guest id.
     */
    val activeProfile: Profile?
        get() {
            return profiles?.firstOrNull {
                it.profileID == getActiveProfileId()
            }
        }

    /**
     * Never null, because defaultProfileId always yields a string. After clearSession this
     * therefore becomes a guest id.
     */
    fun getActiveProfileId(): String? = activeProfileId ?: defaultProfileId

    /**
     * The profile's stored age wins. Otherwise the age is computed from the singer data's year of
     * birth.
     */
    val age: Int
        get() = activeProfile?.profilePersonalInfo?.age
            ?: AgeCalculator.ageFromYearOfBirth(progressManager.singerData.yearOfBirth)

    /**
     * Locale.ROOT keeps the uppercasing independent of the device locale, so "female" becomes
     * "FEMALE" everywhere. A value that names no constant makes valueOf throw, and a missing value
     * gives FEMALE.
     */
    val sex: SexVoiceType
        get() = progressManager.singerData.sex?.uppercase(Locale.ROOT)?.let { SexVoiceType.valueOf(it) }
            ?: SexVoiceType.FEMALE

    /**
     * Fallback range used when the singer data has none.
     */
    val singerRange: SingerRange
        get() = progressManager.singerData.range ?: SingerRange(
            NoteParser.parse("G3"),
            NoteParser.parse("B4")
        )

    fun getProgressStats(): VoiceType = progressManager.getVoicePart()

    val isAllowed: Boolean
        get() = isEnabled()

    fun isLastJourneyItemCompleted(): Boolean {
        // Takes the last journey item of the first course. It needs at least one course with at
        // least one journey item, because first() and last() throw otherwise.
        val lastItem = progressManager.courseManager.courses.courses.first()
            .journey.journeyItems.last()
        return progressManager.singerData.isJourneyIDCompleted(lastItem.id)
    }

    /** The account id of the account stored in preferences. */
    fun getStoredAccountId(): String? = Gson().fromJson(
        simplySharedPreferences.preferences.getString("accountInfo", null),
        AccountInfo::class.java
    )?.accountID

    /**
     * Depends only on account info, so a stored access token alone does not count as signed in.
     */
    val isLoggedIn: Boolean
        get() = accountInfo?.accountID != null

    /** Set once the parental gate (adult_verification) is passed; lasts while the app runs. */
    var isAdultVerified = false

    // A membership is active while it has days remaining; without membership info it is not.
    fun isEnabled(): Boolean = (accountInfo?.membershipInfo?.daysRemaining ?: -1) > 0

    // Premium and subscribed answer from the membership the same way as isEnabled.
    fun isPremium(): Boolean = (accountInfo?.membershipInfo?.daysRemaining ?: -1) > 0

    fun isSubscribed(): Boolean = (accountInfo?.membershipInfo?.daysRemaining ?: -1) > 0

    /**
     * Sends a sign-in with no email and an empty password while keeping current progress. The
     * response is returned without being applied.
     */
    suspend fun refreshSession(): Response<*> {
        return try {
            val accountLogoutRequest = SignInWithEmailBody(
                this,
                deviceInfo,
                null,
                mapOf(getActiveProfileId()!! to progressManager.singerData),
                "",
                shouldPreserveCurrentProgress = true
            )
            accountsRepository.apiProvider.getApi().signInWithEmail(accountLogoutRequest)
        } catch (ex: IOException) {
            FirebaseCrashlytics.getInstance().recordException(ex)
            Response.error<Any>(404, ex.localizedMessage.toResponseBody("text/plain".toMediaTypeOrNull()))
        }
    }

    /**
     * clearSession runs whatever status the server answers. It does not run when the call throws
     * an IOException, so the local session stays intact then.
     */
    suspend fun logout(): Response<*> {
        return try {
            val accountLogoutRequest = LogoutBody(
                this,
                deviceInfo,
                mapOf(getActiveProfileId()!! to progressManager.singerData)
            )
            val response = accountsRepository.apiProvider.getApi().logout(accountLogoutRequest)
            clearSession()
            response
        } catch (ex: IOException) {
            FirebaseCrashlytics.getInstance().recordException(ex)
            Response.error<Any>(404, ex.localizedMessage.toResponseBody("text/plain".toMediaTypeOrNull()))
        }
    }

    /**
     * Drops account and progress in memory and writes the emptied state through persistState. It
     * then removes install and session keys with commit, which writes synchronously before
     * returning.
     */
    fun clearSession() {
        accountInfo = null
        accessToken = null
        profiles = null
        activeProfileId = null
        progressManager.singerData.clear()
        progressManager.reset()
        persistState()

        simplySharedPreferences.preferences.edit()
            .remove("firstLaunchTime")
            .remove("acquisitionEventsReported")
            .remove("deviceInfo")
            .remove("firstInstalledVersion")
            .remove("lastInstalledVersion")
            .remove("loadingCounter")
            .remove("lastMigration")
            .remove("yearOfBirth")
            .remove("activeProfileId")
            .commit()
    }

    /**
     * Loads the server's progress for the active profile, or for the first returned profile when
     * the active id is not among them. It returns early when the profile list or the progress map
     * is null; an empty list makes first() throw.
     */
    fun applyProgressResponse(response: ProgressResponse, applyImmediately: Boolean) {
        val previousProfileId = getActiveProfileId()
        // Compares the active profile id, read before any change, with the account id. The result
        // becomes needsSync only when applyImmediately is set.
        val hasChangedAccount = previousProfileId != accountInfo?.accountID
        val userProfile = response.profilesList?.firstOrNull {
            it.profileID == getActiveProfileId()
        } ?: response.profilesList?.first() ?: return

        val progressData = response.progressData ?: return
        val singerData = progressData[userProfile.profileID]
        if (singerData != null) {
            if (applyImmediately) {
                needsSync = hasChangedAccount
                // Keeps the local singer data from before the replacement, for selectProfile to
                // reuse.
                pendingSingerData = progressManager.singerData
            }
            progressManager.loadSingerData(singerData, false)
        }
        // Copies the whole map, including profiles other than the active one.
        progressByProfile = LinkedHashMap(response.progressData!!)
    }

    fun selectProfile(selectedProfile: Profile) {
        val singerData = progressByProfile[selectedProfile.profileID]
        val birthYear = selectedProfile.profilePersonalInfo?.yearOfBirth ?: 0

        // Example: for a profile born in 1990 with no saved progress, the pending data is loaded
        // with yearOfBirth set to 1990 only if it was 0; without pending data, a new SingerData
        // with 1990 is loaded. A profile with finished onboarding loads its own data and gets 1990
        // only if its year is 0. A missing year of birth counts as 0.
        if (singerData == null || !singerData.finishedOnboarding) {
            pendingSingerData = pendingSingerData?.apply {
                if (yearOfBirth == 0) yearOfBirth = birthYear
            } ?: SingerData().apply {
                yearOfBirth = birthYear
            }
            progressManager.loadSingerData(pendingSingerData!!, true)
        } else {
            singerData.apply {
                if (yearOfBirth == 0) yearOfBirth = birthYear
            }
            progressManager.loadSingerData(singerData, false)
        }
        // Any selection uses up the pending state, so a later selection cannot reuse it.
        needsSync = false
        pendingSingerData = null

        activeProfileId = selectedProfile.profileID!!
        // Saved at once, guest ids included, unlike in persistState.
        simplySharedPreferences.preferences.edit {
            putString("activeProfileId", getActiveProfileId())
        }
    }

    /**
     * Attaches progress on the server first and selects locally only on an HTTP success. A
     * successful reply that carries a body error still selects the profile.
     */
    suspend fun switchProfile(profile: Profile): Response<*> {
        val switchProfileResponse =
            attachProgressToProfile(profile.profileID!!)
        if (!switchProfileResponse.isSuccessful) {
            return switchProfileResponse
        }
        selectProfile(profile)
        return switchProfileResponse
    }

    /**
     * Sends the active profile's current progress, with a null password sent as an empty string.
     * The response is returned without being applied here.
     */
    suspend fun signInWithEmail(
        email: String,
        password: String?,
        shouldPreserveCurrentProgress: Boolean
    ): Response<*> {
        return try {
            val signInWithEmailRequest = SignInWithEmailBody(
                this,
                deviceInfo,
                email,
                mapOf(getActiveProfileId()!! to progressManager.singerData),
                password ?: "",
                shouldPreserveCurrentProgress = shouldPreserveCurrentProgress
            )
            accountsRepository.apiProvider.getApi().signInWithEmail(signInWithEmailRequest)
        } catch (ex: IOException) {
            FirebaseCrashlytics.getInstance().recordException(ex)
            Response.error<Any>(404, ex.localizedMessage.toResponseBody("text/plain".toMediaTypeOrNull()))
        }
    }

    suspend fun signInWithGoogle(
        email: String,
        authCode: String,
        shouldPreserveCurrentProgress: Boolean
    ): Response<*> {
        return try {
            val signInWithGoogleRequest = SignInWithGoogleBody(
                this,
                deviceInfo,
                email,
                authCode,
                mapOf(getActiveProfileId()!! to progressManager.singerData),
                shouldPreserveCurrentProgress = shouldPreserveCurrentProgress
            )

            accountsRepository.apiProvider.getApi().signInWithGoogle(signInWithGoogleRequest)
        } catch (ex: IOException) {
            FirebaseCrashlytics.getInstance().recordException(ex)
            Response.error<Any>(404, ex.localizedMessage.toResponseBody("text/plain".toMediaTypeOrNull()))
        }
    }

    suspend fun signInWithFacebook(
        authCode: String,
        shouldPreserveCurrentProgress: Boolean
    ): Response<*> {
        return try {
            val signInWithFacebookRequest = SignInWithFacebookBody(
                this,
                deviceInfo,
                authCode,
                mapOf(getActiveProfileId()!! to progressManager.singerData),
                shouldPreserveCurrentProgress = shouldPreserveCurrentProgress
            )

            accountsRepository.apiProvider.getApi().signInWithFacebook(signInWithFacebookRequest)
        } catch (ex: IOException) {
            FirebaseCrashlytics.getInstance().recordException(ex)
            Response.error<Any>(404, ex.localizedMessage.toResponseBody("text/plain".toMediaTypeOrNull()))
        }
    }

    /**
     * Returns null when signed out, and also when a successful body is not a SyncProgressResponse.
     * An error reply becomes a 400 whose body is the server's error text or the HTTP status code,
     * for example "500".
     */
    suspend fun syncProgress(): Response<*>? {
        return mutex.withLock {
            if (isLoggedIn) {
                try {
                    val syncProgressRequest = SyncProgressBody(
                        this,
                        deviceInfo,
                        mapOf(getActiveProfileId()!! to progressManager.singerData)
                    )

                    val response = accountsRepository.apiProvider.getApi().syncProgress(syncProgressRequest)
                    if (!response.isSuccessful ||
                        (response.body() as? SyncProgressResponse)?.error != null
                    ) {
                        Response.error<Any>(
                            400,
                            ((response.body() as? SyncProgressResponse)?.error ?: response.raw().code.toString())
                                .toResponseBody("text/plain".toMediaTypeOrNull())
                        )
                    } else {
                        (response.body() as? SyncProgressResponse)?.let {
                            // applyImmediately false leaves needsSync and pendingSingerData
                            // untouched.
                            applyProgressResponse(it, false)
                            response
                        }
                    }
                } catch (ex: IOException) {
                    FirebaseCrashlytics.getInstance().recordException(ex)
                    Response.error<Any>(404, ex.localizedMessage.toResponseBody("text/plain".toMediaTypeOrNull()))
                }
            } else {
                null
            }
        }
    }

    /**
     * The e-mail's sign-in without a code (SignInStatusCoroutine): the request carries the current progress, kept on the
     * account when [keepSignedIn]; the backend answers with a code sent to [email], or an error.
     */
    suspend fun syncProgress(email: String, keepSignedIn: Boolean): Response<*> = signInWithEmail(email, null, keepSignedIn)

    // Signed-in accounts fall back to their first profile, guests get an id built from the device id.
    val defaultProfileId: String
        get() = if (accountInfo?.accountID != null) {
            // The lowest profile id is found by sorting. The result is "GUEST" when profiles is
            // null or the first profile has no id. For a guest, a device id of "abcdef123" gives
            // "GUEST-abcdef", since substring(0..5) takes six characters; a shorter device id
            // makes it throw.
            profiles?.sortedWith(compareBy<Profile> { it.profileID })?.get(0)?.profileID ?: "GUEST"
        } else {
            "GUEST-" + deviceInfo.deviceId.substring(0..5)
        }
}
