/*
 * Builds the celebration screen's list of artists whose voice type matches one picked at creation.
 * That voice type is the "voiceType" argument if present, otherwise the account's stored one. The
 * list is computed once in init and is not updated afterwards.
 */
package com.melnora.simplysingdroid.ui.speech

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import analytics.AnalyticsLogger
import app.artist.ArtistConfigLoader
import audio.pitch.VoiceType
import com.melnora.simplysingdroid.model.artist.SingArtist
import com.melnora.simplysingdroid.services.account.AccountManager
import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * ViewModel for the voice type celebration screen.
 *
 * Loads the artists matching the detected voice type.
 */
class SpeechCelebrationViewModel(
    application: Application,
    analyticsLogger: AnalyticsLogger,
    savedStateHandle: SavedStateHandle,
    artistRepository: ArtistConfigLoader,
    accountManager: AccountManager,
) : BaseSimplyViewModel(application, analyticsLogger) {

    /**
     * A one-time snapshot of the stored voice type; asStateFlow makes it read-only.
     */
    val voiceTypeState = MutableStateFlow(accountManager.getProgressStats()).asStateFlow()

    val artistsState: StateFlow<List<SingArtist>>

    init {
        // The `!!` fails construction when neither the argument nor the account gives a voice
        // type.
        val voiceType: VoiceType =
            (savedStateHandle.get<VoiceType>("voiceType") ?: voiceTypeState.value)!!

        val artistsFlow = MutableStateFlow<List<SingArtist>>(emptyList())
        // Matching is case-insensitive: an artist voiceType of "Tenor" matches a label of "tenor".
        artistsState = artistsFlow.asStateFlow()

        // Filter artists by voice type, preserving the repository order.
        artistsFlow.value = artistRepository.artists
            .filter { it.voiceType.lowercase() == voiceType.label.lowercase() }
    }
}
