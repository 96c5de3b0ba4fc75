/*
 * Prepares the data for a song preview screen. The song name, artist and cover image URL are read
 * from the song library once, at construction. The account's voice-type stats are exposed and
 * turned into a display label. The songId and an optional transposition come from saved navigation
 * arguments.
 */
package com.melnora.simplysingdroid.ui.purchase

import analytics.AnalyticsLogger
import android.app.Application
import androidx.lifecycle.SavedStateHandle
import assets.AssetManager
import com.melnora.simplysingdroid.services.account.AccountManager
import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.songs.SongLibrary
import audio.pitch.VoiceType

class PrePaywallPellaLiaViewModel(
    application: Application,
    analyticsLogger: AnalyticsLogger,
    savedStateHandle: SavedStateHandle,
    songRepository: SongLibrary,
    accountManager: AccountManager,
    private val assetManager: AssetManager,
) : BaseSimplyViewModel(application, analyticsLogger) {

    private val songId: String
    val transposition: Int?

    val ctaText: StateFlow<String> =
        MutableStateFlow("GET FULL ACCESS").asStateFlow()

    private val backgroundImage = MutableStateFlow<String?>(null)
    val backgroundImageLive: StateFlow<String?> = backgroundImage.asStateFlow()

    /**
     * This flow and accountStatus each start from a separate call to getProgressStats made during
     * construction.
     */
    private val progressStats = MutableStateFlow(accountManager.getProgressStats())
    val accountStatusView: StateFlow<VoiceType> = progressStats.asStateFlow()

    private val isPlaying = MutableStateFlow(false)
    val isPlayingLive: StateFlow<Boolean> = isPlaying.asStateFlow()

    val accountStatus = MutableStateFlow(accountManager.getProgressStats())
    val accountStatusLive: StateFlow<VoiceType> = accountStatus.asStateFlow()

    /**
     * Property initializers run in declaration order, so accountStatus must stay declared above
     * this line, or formatLabel would read it before it exists.
     */
    private val formattedAccountLabel = MutableStateFlow(formatLabel(accountStatus.value))
    val formattedAccountLabelLive: StateFlow<String> = formattedAccountLabel.asStateFlow()

    val songName: StateFlow<String>
    val artistName: StateFlow<String>
    val imageUrl: StateFlow<String>

    init {
        // Construction fails when no songId was passed in the arguments.
        songId = savedStateHandle.get<String>("songId")
            ?: throw IllegalStateException("Required value was null.")
        transposition = savedStateHandle.get<Int>("transposition")
        // An ID the library doesn't know throws here, so the screen can't be built without a
        // library entry.
        val songData = songRepository.getSong(this.songId)!!
        songName = MutableStateFlow(songData.name).asStateFlow()
        artistName = MutableStateFlow(songData.artist).asStateFlow()
        // The URL joins the asset CDN base, /assets/ and the value getPhoto450Md5 returns for the
        // song's image resource name.
        imageUrl = MutableStateFlow(
            "${assetManager.cdnUrl}/assets/${
                assetManager.getPhoto450Md5(
                    songData.imageResourceName
                )
            }"
        ).asStateFlow()
    }

    // Lowercases the label and capitalizes its first letter.
    private fun formatLabel(progressStats: VoiceType): String =
        progressStats.label.lowercase().replaceFirstChar { it.uppercase() }
}
