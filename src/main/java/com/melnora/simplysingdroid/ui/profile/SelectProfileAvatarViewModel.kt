/*
 * Prepares the avatar picker. Init copies every avatar the config lists to local storage, decodes
 * it, and publishes name-and-bitmap pairs in config order through a read-only flow. The chosen
 * avatar is held in selectedAvatarState, which starts null, and back publishes a pop-back request
 * through navigation.
 */
package com.melnora.simplysingdroid.ui.profile

import app.files.CachedFileStore
import android.app.Application
import android.graphics.BitmapFactory
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import analytics.AnalyticsLogger
import app.navigation.NavigationDestination
import app.avatars.AvatarsConfigHolder

class SelectProfileAvatarViewModel(
    application: Application,
    analyticsLogger: AnalyticsLogger,
    avatarRepository: AvatarsConfigHolder,
    fileLocator: CachedFileStore
) : BaseSimplyViewModel(application, analyticsLogger) {
    val fileLocator: CachedFileStore
    val screenName: String
    val selectedAvatarState: MutableStateFlow<String?>
    val selectedAvatarStateFlow: StateFlow<String?>
    /**
     * Only a read-only view is kept, so the list is fixed once init finishes.
     */
    val avatarsState: StateFlow<List<Pair<String, ImageBitmap>>>

    init {
        this.fileLocator = fileLocator
        this.screenName = "select_profile_avatar_screen"

        val selectedAvatarState = MutableStateFlow<String?>(null)
        this.selectedAvatarState = selectedAvatarState
        this.selectedAvatarStateFlow = selectedAvatarState.asStateFlow()

        val availableAvatarNames = avatarRepository.avatarsConfig.availableAvatars
        val avatarList = ArrayList<Pair<String, ImageBitmap>>(availableAvatarNames.size)
        for (avatarName in availableAvatarNames) {
            // Every listed avatar must have a local copy and must decode. There is no fallback
            // here, so a single failure throws through !! and stops construction.
            val path = fileLocator.ensureLocalCopy(avatarName)!!
            val decodedBitmap = BitmapFactory.decodeFile(File(path).absolutePath)!!
            avatarList.add(Pair(avatarName, decodedBitmap.asImageBitmap()))
        }
        this.avatarsState = MutableStateFlow(avatarList).asStateFlow()
    }

    /** The next navigation request, as SelectAvatarCollector reads it; null when none. */
    val navigation = MutableStateFlow<NavigationDestination?>(null)

    fun back() {
        trackButton("back", screenName)
        navigation.value = NavigationDestination("", popBackStack = true)
    }

}
