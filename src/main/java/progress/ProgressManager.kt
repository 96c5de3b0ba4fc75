/*
 * Keeps a singer's progress as one SingerData, read from shared preferences as JSON under the
 * "progress" key and written back there by save. Query methods read singerData directly, resolving
 * song ids through the song library. Mutating methods change singerData and then call
 * saveProgressAsync, which stores locally first and then launches a background account sync.
 */
package progress

import androidx.core.content.edit
import com.google.gson.Gson
import com.melnora.simplysingdroid.model.song.LibrarySongData
import com.melnora.simplysingdroid.model.song.SongData
import com.melnora.simplysingdroid.services.account.AccountManager
import com.melnora.simplysingdroid.services.progress.SingerData
import kotlinx.coroutines.launch
import dispatch.CoroutineDispatchers
import executors.AppExecutors
import app.journey.CourseLoader
import audio.pitch.VoiceType
import app.analytics.AnalyticsPreferences
import app.songs.SongLibrary
import app.talbevan.SexVoiceType

class ProgressManager(val simplySharedPreferences: AnalyticsPreferences, val courseManager: CourseLoader, private val songRepository: SongLibrary) {
    var account: ProgressOwner? = null

    /**
     * A missing key falls back to "{}", which Gson turns into a SingerData with default fields.
     */
    var singerData: SingerData = Gson().fromJson(
        simplySharedPreferences.sharedPreferences.getString("progress", "{}"),
        SingerData::class.java
    )

    init {
        // loadSingerData repeats this call for replaced data, so journey progress is prepared on
        // every path.
        singerData.initJourneyIdToProgressIfRequired()
    }

    fun markEventSeen(event: String) {
        singerData.addSeenEvent(event).let {
            // Storage and sync happen only when addSeenEvent reports true.
            if (it) {
                saveProgressAsync()
            }
        }
    }

    fun getLibrarySong(songId: String): LibrarySongData? {
        return singerData.getLibrarySongData(songId)
    }

    fun getLikedSongs(): List<SongData> {
        val likedSongIds =
            singerData.songs.filter {
                // Comparing with true also drops songs whose isLiked is null.
                it.value.isLiked == true
            }.keys

        return likedSongIds.mapNotNull {
            songRepository.getSong(it)
        }.toList()
    }

    fun getOrCreateLibrarySong(songId: String): LibrarySongData {
        return singerData.getOrPutLibrarySongData(songId)
    }

    fun getRecentlyPlayedSongs(includeExplicit: Boolean): List<SongData> {
        val sortedRecentSongIds =
            singerData.songs.filter {
                // A song the library cannot find counts as not explicit here.
                it.value.lastPlayed != null &&
                        (!(songRepository.getSong(it.key)?.explicit ?: false) || includeExplicit)
            }.entries.sortedWith { a, b ->
                val dateA = a.value.lastPlayed!!
                val dateB = b.value.lastPlayed!!
                // Newer dates sort first, so the result runs from most to least recently played.
                when {
                    dateA > dateB -> -1
                    dateA < dateB -> 1
                    else -> 0
                }
            }.associate { it.key to it.value }.keys

        // associate builds an insertion-ordered map, so the keys keep the newest-first order, and
        // ids the library cannot resolve are dropped.
        return sortedRecentSongIds.mapNotNull {
            songRepository.getSong(it)
        }.toList()
    }

    fun getVoicePart(): VoiceType {
        // The stored string is uppercased to match the enum name; setSex stores sex lowercased for
        // the same round trip.
        return singerData.voiceType?.let {
            VoiceType.valueOf(it.uppercase())
        } ?: run {
            // With no stored voice type, sex decides, defaulting to FEMALE, so the result is ALTO
            // when nothing is stored.
            val sex = singerData.sex?.let {
                SexVoiceType.valueOf(it.uppercase())
            } ?: SexVoiceType.FEMALE

            when (sex) {
                SexVoiceType.MALE -> VoiceType.BARITONE
                SexVoiceType.FEMALE -> VoiceType.ALTO
            }
        }
    }

    fun isJourneyCompleted(journeyID: String): Boolean {
        return singerData.isJourneyIDCompleted(journeyID)
    }

    fun hasEnoughRecentSongs(): Boolean {
        // Explicit songs count towards the threshold of three.
        return getRecentlyPlayedSongs(includeExplicit = true).size >= 3
    }

    fun putLibrarySong(songId: String, librarySongData: LibrarySongData, async: Boolean) {
        singerData.putLibrarySongData(songId, librarySongData)
        // When async is false nothing is stored, so a caller must call save or saveProgressAsync
        // itself.
        if (async) {
            saveProgressAsync()
        }
    }

    fun save() {
        Gson().let {
            val progressJson = it.toJson(singerData, SingerData::class.java)
            simplySharedPreferences.sharedPreferences.edit {
                putString("progress", progressJson)
            }
        }
    }

    fun setSex(sex: SexVoiceType) {
        singerData.setSex(sex.toString().lowercase())
        saveProgressAsync()
    }

    /** Replaces the progress with an empty one and stores it. */
    fun reset() = loadSingerData(SingerData(), false)

    fun loadSingerData(singerData: SingerData, async: Boolean) {
        this.singerData = singerData
        this.singerData.initJourneyIdToProgressIfRequired()

        if (async) {
            saveProgressAsync()
        } else {
            save()
        }
    }

    // Stores progress locally, then syncs it through the account in the background.
    fun saveProgressAsync() {
        save()

        // The sync runs only when account is set, after the local save above has completed.
        AppExecutors.scope().launch(CoroutineDispatchers.background) {
            (account as AccountManager?)?.syncProgress()
        }
    }
}
