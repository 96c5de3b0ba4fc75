/*
 * Lists the account's profiles with a bitmap for each and turns button taps into navigation
 * requests. Init copies AccountManager's profiles into profilesState, or an empty list when there
 * are none, then decodes each profile's avatar, falling back to a default file when one has no
 * local copy. Each tap is reported through trackButton with screenName before a
 * NavigationDestination is published through errorState.
 */
package com.melnora.simplysingdroid.ui.profile

import app.files.CachedFileStore
import android.app.Application
import android.graphics.BitmapFactory
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import com.melnora.simplysingdroid.model.profiles.Profile
import com.melnora.simplysingdroid.services.account.AccountManager
import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import analytics.AnalyticsLogger
import app.navigation.NavigationDestination

class ManageProfilesViewModel(
    application: Application,
    analyticsLogger: AnalyticsLogger,
    fileLocator: CachedFileStore,
    accountManager: AccountManager
) : BaseSimplyViewModel(application, analyticsLogger) {

    val fileLocator: CachedFileStore
    val accountManager: AccountManager
    val screenName: String
    /** The next navigation request (a NavigationDestination, as ManageProfilesCollector reads it); null when none. */
    val errorState: MutableStateFlow<Any?>
    val errorStateFlow: StateFlow<Any?>
    val profilesState: MutableStateFlow<List<Profile>>
    val profilesStateFlow: StateFlow<List<Profile>>
    val avatarBitmapsState: MutableStateFlow<List<ImageBitmap>>
    val avatarBitmapsStateFlow: StateFlow<List<ImageBitmap>>

    init {
        this.fileLocator = fileLocator
        this.accountManager = accountManager
        this.screenName = "manage_profiles_screen"

        val errorState = MutableStateFlow<Any?>(null)
        this.errorState = errorState
        this.errorStateFlow = errorState.asStateFlow()

        val profiles = accountManager.profiles
        val profilesState = MutableStateFlow<List<Profile>>(profiles ?: ArrayList())
        this.profilesState = profilesState
        this.profilesStateFlow = profilesState.asStateFlow()

        // Must come after profilesState is assigned, because buildAvatarBitmaps reads
        // profilesState.value.
        val avatarBitmaps = buildAvatarBitmaps()
        val avatarBitmapsState = MutableStateFlow(avatarBitmaps)
        this.avatarBitmapsState = avatarBitmapsState
        this.avatarBitmapsStateFlow = avatarBitmapsState.asStateFlow()
    }

    /**
     * Returns one bitmap per profile in the same order, so index i of the result belongs to
     * profile i. It does not update avatarBitmapsState itself.
     */
    fun buildAvatarBitmaps(): List<ImageBitmap> {
        val profiles = profilesState.value
        val bitmapList = ArrayList<ImageBitmap>(profiles.size)
        for (profile in profiles) {
            // Builds the file name from the bare avatar name, so fox becomes avatar_fox.png. A
            // null personal info or avatar name throws through !!.
            val avatarName = profile.profilePersonalInfo!!.avatarName!!
            val fileName = "avatar_" + avatarName + ".png"
            var path = fileLocator.ensureLocalCopy(fileName)
            if (path == null) {
                // Fall back to the default avatar when the profile's one is unavailable
                path = fileLocator.ensureLocalCopy("avatar_branded_squirrel.png")!!
            }
            // Throws through !! when the file cannot be decoded.
            val decodedBitmap = BitmapFactory.decodeFile(File(path).absolutePath)!!
            bitmapList.add(decodedBitmap.asImageBitmap())
        }
        return bitmapList
    }

    /** Opens the edit screen of [profile]. */
    fun editProfile(profile: Profile) {
        trackButton("edit_profile", screenName)
        // The route carries the profile id as its last path segment, for example edit_profile/p1.
        errorState.value = NavigationDestination("edit_profile/${profile.profileID}")
    }

    /** Opens add_profile; the screen offers it only below five profiles, as the profile grid does. */
    fun addProfile() {
        trackButton("add_profile", screenName)
        errorState.value = NavigationDestination("add_profile")
    }

    fun back() {
        trackButton("back", screenName)
        // The empty route is paired with popBackStack, so the request means going back rather than
        // opening a screen.
        errorState.value = NavigationDestination("", popBackStack = true)
    }
}
