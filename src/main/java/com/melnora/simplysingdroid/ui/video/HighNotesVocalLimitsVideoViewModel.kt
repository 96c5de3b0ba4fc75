/*
 * A video ViewModel that picks its video by the user's voice type: it passes every dependency to
 * VideoViewModel and overrides only getFilename, which the base class's init block calls to look
 * up the asset to load.
 */
package com.melnora.simplysingdroid.ui.video

import analytics.AnalyticsLogger
import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.analytics.AnalyticsPreferences
import app.analytics.NetworkUtils
import assets.AssetManager
import com.melnora.simplysingdroid.services.account.AccountManager
import com.melnora.simplysingdroid.services.cheats.CheatsManager

/**
 * getFilename replaces the literal $VOICETYPE in videoFilename with the lowercased name of what
 * getProgressStats returns, so "notes_$VOICETYPE.mp4" with a name TENOR yields "notes_tenor.mp4";
 * a null videoFilename gives an empty string.
 */
class HighNotesVocalLimitsVideoViewModel(
    application: Application,
    savedStateHandle: SavedStateHandle,
    accountManager: AccountManager,
    analyticsLogger: AnalyticsLogger,
    assetManager: AssetManager,
    cheatsManager: CheatsManager,
    networkUtils: NetworkUtils,
    simplySharedPreferences: AnalyticsPreferences,
) : VideoViewModel(application, savedStateHandle, accountManager, analyticsLogger, assetManager, cheatsManager, networkUtils, simplySharedPreferences) {

    // The file name is a template; the user's voice type fills in its placeholder.
    override fun getFilename(): String = accountManager.getProgressStats()
        .let { voiceType -> videoFilename?.replace("\$VOICETYPE", voiceType.name.lowercase()) }
        .orEmpty()
}
