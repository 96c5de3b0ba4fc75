package com.melnora.simplysingdroid.ui.navigation

import analytics.AnalyticsLogger
import androidx.lifecycle.ViewModel
import com.melnora.simplysingdroid.services.account.AccountManager
import com.melnora.simplysingdroid.services.cheats.Cheat
import com.melnora.simplysingdroid.services.cheats.CheatsManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import progress.ProgressManager

/**
 * State of the main scaffold and its bottom bar: whether the songs library is open, whether the hint
 * pointing at it was dismissed, and how many more singer profiles the account may add.
 */
class MainScreenViewModel(
    val accountManager: AccountManager,
    val cheatsManager: CheatsManager,
    val analyticsLogger: AnalyticsLogger,
    val progressManager: ProgressManager
) : ViewModel() {

    val mutableUnlocked = MutableStateFlow(isLibraryUnlocked())

    val mutableDismissed = MutableStateFlow(false)

    private val mutableFreeSlots = MutableStateFlow(countFreeSlots())
    val freeSlots = mutableFreeSlots.asStateFlow()

    fun refreshUnlocked() {
        mutableUnlocked.value = isLibraryUnlocked()
    }

    fun refreshFreeSlots() {
        mutableFreeSlots.value = countFreeSlots()
    }

    // The journey marks "unlocked_songs_4" when it unlocks the library; the unlock-all cheat opens it as well.
    private fun isLibraryUnlocked(): Boolean =
        progressManager.singerData.seenEvents.contains("unlocked_songs_4") ||
            cheatsManager.isEnabled(Cheat.UnlockAllLevels)

    // The membership's profilesAccess is the number of profiles it allows; without it no more can be added.
    private fun countFreeSlots(): Int {
        val allowed = accountManager.accountInfo?.membershipInfo?.profilesAccess?.toIntOrNull() ?: 0
        return (allowed - (accountManager.profiles?.size ?: 0)).coerceAtLeast(0)
    }
}
