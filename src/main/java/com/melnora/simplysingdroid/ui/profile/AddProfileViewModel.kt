/*
 * Drives the add-profile form. Init picks a random starting avatar from the avatars config, copies
 * it locally and decodes it into a preview bitmap. The form's fields live in nullable string
 * flows, and the navigation and message flows carry one-off requests to the screen. createProfile
 * turns the chosen avatar file name back into the bare avatar name, derives a year difference from
 * birthYear and hands the result to AccountManager in a coroutine.
 */
package com.melnora.simplysingdroid.ui.profile

import app.files.CachedFileStore
import android.app.Application
import android.graphics.BitmapFactory
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.lifecycle.viewModelScope
import com.melnora.simplysingdroid.model.profiles.ProfilePersonalInfo
import com.melnora.simplysingdroid.services.account.AccountManager
import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel
import java.io.File
import java.util.Calendar
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import analytics.AnalyticsLogger
import app.avatars.AvatarsConfigHolder

class AddProfileViewModel(
    application: Application,
    analyticsLogger: AnalyticsLogger,
    avatarRepository: AvatarsConfigHolder,
    fileLocator: CachedFileStore,
    accountManager: AccountManager
) : BaseSimplyViewModel(application, analyticsLogger) {
    val fileLocator: CachedFileStore
    val accountManager: AccountManager
    val screenName: String
    val nameState: MutableStateFlow<String?>
    val nameStateFlow: StateFlow<String?>
    val birthYearState: MutableStateFlow<String?>
    val birthYearStateFlow: StateFlow<String?>
    val avatarNameState: MutableStateFlow<String?>
    val avatarNameStateFlow: StateFlow<String?>
    /**
     * Holds the avatar as a file name, the form that the regex in createProfile expects.
     */
    val avatarState: MutableStateFlow<String>
    val avatarStateFlow: StateFlow<String>
    val avatarBitmapState: MutableStateFlow<ImageBitmap>
    val avatarBitmapStateFlow: StateFlow<ImageBitmap>
    /** Where the screen goes next (back, or to pick an avatar); `AddProfileCollector` takes it there. */
    val navigation = MutableStateFlow<app.navigation.NavigationDestination?>(null)
    /** The messages of a missing name and of an invalid year of birth, shown until dismissed. */
    val nameMessageState = MutableStateFlow<Pair<String, String>?>(null)
    val yearMessageState = MutableStateFlow<Pair<String, String>?>(null)

    init {
        this.fileLocator = fileLocator
        this.accountManager = accountManager
        this.screenName = "add_profile_screen"

        val nameState = MutableStateFlow<String?>(null)
        this.nameState = nameState
        this.nameStateFlow = nameState.asStateFlow()

        val birthYearState = MutableStateFlow<String?>(null)
        this.birthYearState = birthYearState
        this.birthYearStateFlow = birthYearState.asStateFlow()

        val avatarNameState = MutableStateFlow<String?>(null)
        this.avatarNameState = avatarNameState
        this.avatarNameStateFlow = avatarNameState.asStateFlow()

        // random() throws NoSuchElementException when randomAvatarsFrom is empty, so the config
        // must list at least one avatar.
        val initialAvatar: String = avatarRepository.avatarsConfig.randomAvatarsFrom.random()
        val avatarState = MutableStateFlow(initialAvatar)
        this.avatarState = avatarState
        this.avatarStateFlow = avatarState.asStateFlow()

        // Runs after avatarState and fileLocator are assigned. The copy and the decode happen
        // synchronously on the thread that builds the ViewModel.
        val avatarBitmap = loadAvatarBitmap(avatarState.value)
        val avatarBitmapState = MutableStateFlow(avatarBitmap)
        this.avatarBitmapState = avatarBitmapState
        this.avatarBitmapStateFlow = avatarBitmapState.asStateFlow()
    }

    fun loadAvatarBitmap(avatarName: String): ImageBitmap {
        // There is no fallback file here: a missing local copy, or a file BitmapFactory cannot
        // decode, throws NullPointerException through !!.
        val path = fileLocator.ensureLocalCopy(avatarName)!!
        val decodedBitmap = BitmapFactory.decodeFile(File(path).absolutePath)!!
        return decodedBitmap.asImageBitmap()
    }

    fun createProfile(birthYear: Int, avatarName: String, name: String) {
        // The stored avatar name is the part between "avatar_" and ".png"
        val extractedAvatarNameMatch = Regex("avatar_(.*)\\.png").find(avatarName)!!
        val extractedAvatarName = extractedAvatarNameMatch.groupValues[1]

        // The third value is the current year minus birthYear, so a birth year ten years back
        // gives 10.
        val personalInfo = ProfilePersonalInfo(name, extractedAvatarName, Calendar.getInstance().get(Calendar.YEAR) - birthYear)
        // Launched in viewModelScope, so createProfile returns before the profile is created, and
        // the call is cancelled if the ViewModel is cleared first.
        viewModelScope.launch { accountManager.createProfile(personalInfo) }
    }

}
