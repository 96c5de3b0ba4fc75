/*
 * Holds the settings screen's state as StateFlows that are seeded from AccountManager once, when
 * the view model is built. Each value sits in a public MutableStateFlow with a read-only StateFlow
 * view beside it. The shown code never refreshes them from the account manager afterwards, so they
 * change only when other code writes the mutable side.
 */
package com.melnora.simplysingdroid.ui.settings

import android.app.Application
import analytics.AnalyticsLogger
import app.library.LibraryLoader
import com.melnora.simplysingdroid.model.profiles.Profile
import com.melnora.simplysingdroid.services.account.AccountManager
import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel
import app.navigation.NavigationDestination
import intercom.IntercomManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class SettingsViewModel(
    application: Application,
    analyticsLogger: AnalyticsLogger,
    val accountManager: AccountManager,
    val intercomManager: IntercomManager,
    val libraryRepository: LibraryLoader
) : BaseSimplyViewModel(application, analyticsLogger) {

    val screenName = "settings_screen"

    val activeProfileFlow = MutableStateFlow(accountManager.activeProfile)
    val activeProfileState = activeProfileFlow.asStateFlow()

    /**
     * Falls back to an empty list when the account has no profiles, so collectors never see null.
     */
    val profilesFlow = MutableStateFlow(accountManager.profiles ?: mutableListOf<Profile>())
    val profilesState = profilesFlow.asStateFlow()

    /**
     * Null means no profile is waiting to be confirmed.
     */
    val pendingProfileFlow = MutableStateFlow<Profile?>(null)
    val pendingProfileState = pendingProfileFlow.asStateFlow()

    val loggedInFlow = MutableStateFlow(accountManager.isLoggedIn)
    val loggedInState = loggedInFlow.asStateFlow()

    /**
     * Inverted, so this is true while the account is not enabled.
     */
    val notEnabledFlow = MutableStateFlow(!accountManager.isEnabled())
    val notEnabledState = notEnabledFlow.asStateFlow()

    /**
     * Built from accountManager, the constructor parameter, so it can run during property
     * initialization.
     */
    val needsEmailLinkFlow = MutableStateFlow(needsEmailLink())
    val needsEmailLinkState = needsEmailLinkFlow.asStateFlow()

    /**
     * Null means no profile switch is in progress.
     */
    val switchingProfileFlow = MutableStateFlow<Profile?>(null)
    val switchingProfileState = switchingProfileFlow.asStateFlow()

    val syncingFlow = MutableStateFlow(false)
    val syncingState = syncingFlow.asStateFlow()

    /**
     * A plain var rather than a flow, so the screen is not told when it changes.
     */
    var selectedProfile : Profile? = null

    // Logged in with an e-mail address but not yet enabled.
    fun needsEmailLink(): Boolean =
        accountManager.isLoggedIn &&
                accountManager.accountInfo?.email?.isNotBlank() == true &&
                !accountManager.isEnabled()


    /**
     * Where to go next (the first commit's SettingsClickAction sets it). The screen hands it to its
     * navigation callback and sets it back to null.
     */
    val navigation = MutableStateFlow<NavigationDestination?>(null)
}
