/*
 * Lets the user choose which profile sings. Init keeps the account's profiles except the one whose
 * id matches the account id, and decodes an avatar bitmap for each, using a fallback file when one
 * has no local copy. selectProfile activates the chosen profile and publishes a
 * NavigationDestination. An optional selectedPurchaseSku from the saved state decides whether that
 * destination returns the SKU to the previous screen or goes to loading.
 */
package com.melnora.simplysingdroid.ui.profile

import app.navigation.NavigationDestination
import app.files.CachedFileStore
import android.app.Application
import android.graphics.BitmapFactory
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.lifecycle.SavedStateHandle
import com.melnora.simplysingdroid.model.profiles.Profile
import com.melnora.simplysingdroid.services.account.AccountManager
import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import analytics.AnalyticsLogger
import app.library.LibraryLoader

class WhoIsSingingViewModel(
    application: Application,
    analyticsLogger: AnalyticsLogger,
    savedStateHandle: SavedStateHandle,
    fileLocator: CachedFileStore,
    accountManager: AccountManager,
    libraryRepository: LibraryLoader
) : BaseSimplyViewModel(application, analyticsLogger) {
    val fileLocator: CachedFileStore
    val accountManager: AccountManager
    val libraryRepository: LibraryLoader
    val screenName: String
    /**
     * Null unless the screen was opened with a selectedPurchaseSku argument; whether it is present
     * switches selectProfile's destination.
     */
    val selectedPurchaseSku: String?
    val selectedProfileState: MutableStateFlow<Any?>
    val selectedProfileStateFlow: StateFlow<Any?>
    val otherProfilesState: StateFlow<List<Profile>>
    /**
     * Holds the avatar bitmaps, index-aligned with otherProfilesState, so bitmap i belongs to
     * profile i.
     */
    val otherProfilesStateFlow: StateFlow<List<ImageBitmap>>
    val avatarBitmapsState: MutableStateFlow<Any?>
    val avatarBitmapsStateFlow: StateFlow<Any?>
    val doneState: MutableStateFlow<Boolean>
    val doneStateFlow: StateFlow<Boolean>

    init {
        this.fileLocator = fileLocator
        this.accountManager = accountManager
        this.libraryRepository = libraryRepository
        this.screenName = "who_is_singing_screen"
        this.selectedPurchaseSku = savedStateHandle["selectedPurchaseSku"]

        val selectedProfileState = MutableStateFlow<Any?>(null)
        this.selectedProfileState = selectedProfileState
        this.selectedProfileStateFlow = selectedProfileState.asStateFlow()

        // All profiles except the account's own one
        val otherProfilesState = MutableStateFlow(
            accountManager.profiles?.filter { profile ->
                profile.profileID != this.accountManager.accountInfo?.accountID
            }?.toMutableList() ?: ArrayList<Profile>()
        )
        this.otherProfilesState = otherProfilesState.asStateFlow()

        val value = otherProfilesState.value
        val bitmapList = ArrayList<ImageBitmap>(value.size)
        for (profile in value) {
            val personalInfo = profile.profilePersonalInfo!!
            val avatarName = personalInfo.avatarName!!
            // The profile keeps the bare avatar name, so fox becomes avatar_fox.png. A null
            // personal info or avatar name throws through !!.
            val fileName = "avatar_" + avatarName + ".png"
            var path = fileLocator.ensureLocalCopy(fileName)
            if (path == null) {
                // Fall back to the default avatar when the profile's one is unavailable
                path = fileLocator.ensureLocalCopy("avatar_branded_squirrel.png")!!
            }
            // The bitmaps are built once from the list as it stood at init and published through a
            // read-only flow, so they do not follow later profile changes.
            val decodedBitmap = BitmapFactory.decodeFile(File(path).absolutePath)!!
            bitmapList.add(decodedBitmap.asImageBitmap())
        }
        this.otherProfilesStateFlow = MutableStateFlow(bitmapList).asStateFlow()

        val avatarBitmapsState = MutableStateFlow<Any?>(null)
        this.avatarBitmapsState = avatarBitmapsState
        this.avatarBitmapsStateFlow = avatarBitmapsState.asStateFlow()

        val doneState = MutableStateFlow(false)
        this.doneState = doneState
        this.doneStateFlow = doneState.asStateFlow()
    }

    /**
     * Makes [profile] the active one and sets where to go in [selectedProfileState]: back to the
     * purchase that asked, with its SKU, or else the start, which routes for that profile.
     */
    fun selectProfile(profile: Profile) {
        trackButton("select_profile", screenName)
        accountManager.selectProfile(profile)
        // With SKU s, the request pops back and hands the map selectedPurchaseSku to s to the
        // previous entry. With no SKU, it opens the loading route instead.
        selectedProfileState.value = selectedPurchaseSku?.let {
            NavigationDestination("", previousBackStackEntryValues = mapOf("selectedPurchaseSku" to it), popBackStack = true)
        } ?: NavigationDestination("loading")
    }
}
