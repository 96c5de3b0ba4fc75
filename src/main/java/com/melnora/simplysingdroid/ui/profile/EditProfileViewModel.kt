/*
 * Drives the edit-profile screen for the profile whose id arrives in the saved state. Init finds
 * that profile among AccountManager's profiles, seeds the selected avatar from it and decodes its
 * bitmap, using a fallback file when the avatar has no local copy. saveProfile writes new personal
 * info into the held profile object, and deleteProfile starts removal. Both hand their work to
 * coroutines that report through saveState and errorState. Whether deletion is offered is fixed
 * once, in init, from the profile count.
 */
package com.melnora.simplysingdroid.ui.profile

import app.files.CachedFileStore
import android.app.Application
import android.graphics.BitmapFactory
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.melnora.simplysingdroid.model.profiles.Profile
import com.melnora.simplysingdroid.model.profiles.ProfilePersonalInfo
import com.melnora.simplysingdroid.services.account.AccountManager
import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel
import java.io.File
import java.util.Calendar
import kotlinx.coroutines.flow.MutableStateFlow
import app.profile.ui.DeleteProfileCoroutine
import app.profile.ui.EditProfileCoroutine
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import analytics.AnalyticsEvent
import analytics.AnalyticsLogger
import app.navigation.NavigationDestination

class EditProfileViewModel(
    application: Application,
    analyticsLogger: AnalyticsLogger,
    savedStateHandle: SavedStateHandle,
    fileLocator: CachedFileStore,
    accountManager: AccountManager
) : BaseSimplyViewModel(application, analyticsLogger) {

    val fileLocator: CachedFileStore
    val accountManager: AccountManager
    val screenName: String
    val profileId: String
    val nameState: MutableStateFlow<String?>
    val nameStateFlow: StateFlow<String?>
    val birthYearState: MutableStateFlow<String?>
    val birthYearStateFlow: StateFlow<String?>
    val avatarNameState: MutableStateFlow<String?>
    val avatarNameStateFlow: StateFlow<String?>
    val profileState: MutableStateFlow<Profile>
    val profileStateFlow: StateFlow<Profile>
    val selectedAvatarState: MutableStateFlow<String>
    val selectedAvatarStateFlow: StateFlow<String>
    val avatarBitmapState: MutableStateFlow<ImageBitmap>
    val avatarBitmapStateFlow: StateFlow<ImageBitmap>
    val errorState: MutableStateFlow<Any?>
    val errorStateFlow: StateFlow<Any?>
    val saveState: MutableStateFlow<Any?>
    val saveStateFlow: StateFlow<Any?>
    /**
     * Only a read-only view is kept, so this value cannot change after init.
     */
    val canDeleteState: StateFlow<Boolean>
    val deleteConfirmState: MutableStateFlow<Boolean>
    val deleteConfirmStateFlow: StateFlow<Boolean>

    init {
        this.fileLocator = fileLocator
        this.accountManager = accountManager
        this.screenName = "edit_profile_screen"
        // A missing profileId stops construction with IllegalStateException, so the screen must
        // always be opened with one.
        this.profileId = savedStateHandle["profileId"] ?: error("Required value was null.")

        val profiles = accountManager.profiles!!
        // The profile must exist: a null profiles list or an unknown id throws through !!.
        // profileState then holds that same object.
        val profile = profiles.firstOrNull { it.profileID == profileId }!!

        val nameState = MutableStateFlow<String?>(null)
        this.nameState = nameState
        this.nameStateFlow = nameState.asStateFlow()

        val birthYearState = MutableStateFlow<String?>(null)
        this.birthYearState = birthYearState
        this.birthYearStateFlow = birthYearState.asStateFlow()

        val avatarNameState = MutableStateFlow<String?>(null)
        this.avatarNameState = avatarNameState
        this.avatarNameStateFlow = avatarNameState.asStateFlow()

        val profileState = MutableStateFlow(profile)
        this.profileState = profileState
        this.profileStateFlow = profileState.asStateFlow()

        // The stored avatar is the bare name, for example fox; the bitmap load below rebuilds the
        // file name avatar_fox.png from it.
        val avatarName = profileState.value.profilePersonalInfo!!.avatarName!!
        val selectedAvatarState = MutableStateFlow(avatarName)
        this.selectedAvatarState = selectedAvatarState
        this.selectedAvatarStateFlow = selectedAvatarState.asStateFlow()

        // Reads selectedAvatarState.value, so it must come after selectedAvatarState is assigned.
        val avatarBitmapState = MutableStateFlow(loadAvatarBitmap("avatar_" + selectedAvatarState.value + ".png"))
        this.avatarBitmapState = avatarBitmapState
        this.avatarBitmapStateFlow = avatarBitmapState.asStateFlow()

        val errorState = MutableStateFlow<Any?>(null)
        this.errorState = errorState
        this.errorStateFlow = errorState.asStateFlow()

        val saveState = MutableStateFlow<Any?>(null)
        this.saveState = saveState
        this.saveStateFlow = saveState.asStateFlow()

        val accountManager2 = this.accountManager
        val profiles2 = accountManager2.profiles!!
        // Computed once: false with one profile, true with two or more. It is not recomputed after
        // a deletion or an addition.
        val canDeleteState = MutableStateFlow(profiles2.size > 1)
        this.canDeleteState = canDeleteState.asStateFlow()

        val deleteConfirmState = MutableStateFlow(false)
        this.deleteConfirmState = deleteConfirmState
        this.deleteConfirmStateFlow = deleteConfirmState.asStateFlow()
    }

    /**
     * Takes a full file name. If neither the requested file nor the fallback has a local copy, or
     * the file cannot be decoded, !! throws.
     */
    fun loadAvatarBitmap(avatarFileName: String): ImageBitmap {
        var path = fileLocator.ensureLocalCopy(avatarFileName)
        if (path == null) {
            // Fall back to the default avatar when the requested one is unavailable
            path = fileLocator.ensureLocalCopy("avatar_branded_squirrel.png")!!
        }
        val decodedBitmap = BitmapFactory.decodeFile(File(path).absolutePath)!!
        return decodedBitmap.asImageBitmap()
    }

    fun saveProfile(birthYear: Int, avatarName: String, name: String) {
        // Unlike AddProfileViewModel, no extraction happens here: avatarName is stored exactly as
        // passed. The third value is the current year minus birthYear.
        val personalInfo = ProfilePersonalInfo(name, avatarName, Calendar.getInstance().get(Calendar.YEAR) - birthYear)
        val profile = profileState.value
        // Mutates the object already held in profileState. The flow's value stays the same
        // reference, so this line sends collectors no new emission.
        profile.profilePersonalInfo = personalInfo

        // Runs asynchronously, so the update may finish after saveProfile returns (the first
        // commit's EditProfileCoroutine): success sets the way back into saveState; a failure sets
        // the message pair into errorState.
        viewModelScope.launch { EditProfileCoroutine(this@EditProfileViewModel) }
    }

    /**
     * Deletes this profile (offered only while [canDeleteState] holds), by the first commit's
     * DeleteProfileCoroutine. Success sets
     * [deleteConfirmState] and the way back into saveState; a failure sets the message pair into
     * errorState.
     */
    fun deleteProfile() {
        viewModelScope.launch { DeleteProfileCoroutine(this@EditProfileViewModel) }
    }
}
