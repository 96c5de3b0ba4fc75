/*
 * Describes one song and loads what it needs to be sung. validateAndDownloadSongResources picks
 * the asset entries for a transposition, stores them in songAssets and downloads them.
 * getSongMelody reads its melody from songAssets, and getSongLyrics reads its text from that
 * melody. So the download step must run before either of them can return content.
 * getDefaultTransposition picks a starting key from a voice type and the song's range, and the
 * preview methods fetch or check two preview entries for a transposition.
 */
package com.melnora.simplysingdroid.model.song

import app.files.CachedFileStore
import android.content.Context
import androidx.annotation.Keep
import analytics.AnalyticsLogger
import app.talbevan.DownloadResult
import assets.AssetEntry
import assets.AssetManager
import assets.VocalSongAssets
import audio.pitch.NoteRange
import audio.pitch.VoiceType
import com.melnora.simplysingdroid.model.melody.Melody
import com.google.gson.annotations.SerializedName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import notes.NoteParser

@Keep
class SongData : BaseSongData() {

    lateinit var artist : String
    lateinit var imageResourceName : String
    lateinit var name : String

    /**
     * Recomputed from getMelodyDuration on every read; nothing is stored.
     */
    val songDuration: Float get() = getMelodyDuration()
    var showOverlayTutorial = false
    var songAdjustmentGuidanceTutorial = false
    var hideRangeButton = false
    var preview: SongPreview? = null

    /**
     * Gson fills this from the "starting_transpositions" JSON key; the entries may be null.
     */
    @SerializedName("starting_transpositions")
    var startingTranspositions: Array<Int?>? = null

    /**
     * Stays null until validateAndDownloadSongResources runs, and each later call replaces it.
     */
    var songAssets: VocalSongAssets? = null

    /**
     * Caches the lyrics once getSongLyrics has loaded them.
     */
    var songLyrics : String? = null

    var songImageAssetMD5Name: String? = null
    var songBigImageAssetMD5Name: String? = null

    var new = false
    var explicit = false

    var acumid: String? = null

    var isLiked: Boolean? = null

    private fun getBgmAsset(transposition: Int, assetManager: AssetManager): AssetEntry {
        // Get the background music asset for the transposition.
        // Recordings may exist only for an octave-shifted transposition, so fall back
        // to one octave up, then one octave down.

        val asset = assetManager.assetFor(getBgmResource(transposition))

        // The first entry with a non-null dlcKey wins. For example, transposition 3 tries the _3
        // file, then _15, then _-9.
        if (asset.dlcKey != null) {
            return asset
        }

        // one octave up
        var swappedAsset = assetManager.assetFor(getBgmResource(transposition + 12))

        if (swappedAsset.dlcKey != null)
            return swappedAsset

        // one octave down
        swappedAsset = assetManager.assetFor(getBgmResource(transposition - 12))

        // The octave-down entry is returned even if its dlcKey is null, so the caller gets an
        // entry in every case.
        return swappedAsset
    }

    /**
     * For resourceName "x" and transposition -2, this gives songs/x_-2.m4a.
     */
    private fun getBgmResource(transposition: Int): String =
        "songs/${resourceName}_$transposition.m4a"

    /**
     * Uses msczResourceName, not resourceName, and takes no transposition, so one melody serves
     * every key.
     */
    private fun getMelodyResource(): String =
        "melodies-READONLY/${msczResourceName}.melody.json"

    private fun getSongGuidanceResource(): String =
        "songs/${resourceName}_guidance.m4a"

    suspend fun getSongMelody(
        context: Context,
        assetManager: AssetManager,
        fileLocator: CachedFileStore,
        analyticsLogger: AnalyticsLogger
    ): Melody? {
        // Returns null while songAssets or its melodyAsset is null, which is the case before
        // validateAndDownloadSongResources has run.
        return songAssets?.melodyAsset?.let { getMelody(context, it, assetManager, fileLocator, analyticsLogger) }
    }

    private fun getVocalsResource(transposition: Int): String =
        "songs/${resourceName}_vocals_$transposition.m4a"

    fun getDefaultTransposition(voiceType: VoiceType): Int {
        // Shift the song so its highest note meets the top of the voice type's range,
        // limited to the song's allowed transpositions.
        val (_, comfortHigh) = when (voiceType) {
            VoiceType.TENOR         -> NoteRange(NoteParser.parse("F3"), NoteParser.parse("C4"))
            VoiceType.MEZZO         -> NoteRange(NoteParser.parse("A3"), NoteParser.parse("D#4"))
            VoiceType.BASS          -> NoteRange(NoteParser.parse("C3"), NoteParser.parse("G4"))
            VoiceType.BARITONE      -> NoteRange(NoteParser.parse("A3"), NoteParser.parse("C#5"))
            VoiceType.ALTO          -> NoteRange(NoteParser.parse("C4"), NoteParser.parse("E5"))
            VoiceType.SOPRANO       -> NoteRange(NoteParser.parse("G3"), NoteParser.parse("B4"))
        }

        val range = this.range

        val songHigh = NoteParser.parse(range.highestNote)
        // For ALTO, comfortHigh is E5. If the song's highest note is G5, the difference is -3
        // semitones, which then goes through the clamp below.
        val difference = comfortHigh.semitone - songHigh.semitone
        // Clamps to the song's allowed transpositions. If lowestTransposition is above
        // highestTransposition, the first branch wins.
        val transposition = when {
            difference < range.lowestTransposition  -> { range.lowestTransposition }
            difference > range.highestTransposition -> { range.highestTransposition }
            else                             -> { difference }
        }

        return transposition
    }


    suspend fun getSongLyrics(context: Context, assetManager: AssetManager, fileLocator: CachedFileStore, analyticsLogger: AnalyticsLogger): String {

        // An empty string is cached as well, so a song with no melody or lyrics is not loaded
        // again.
        if(songLyrics!= null)
            return songLyrics!!

        return withContext(Dispatchers.IO) {
            // A null melody or null lyrics becomes an empty string.
            val lyrics = getSongMelody(context, assetManager, fileLocator, analyticsLogger)?.lyrics.orEmpty()
            songLyrics = lyrics
            lyrics
        }
    }
    suspend fun getSongPreviews(context: Context, assetManager: AssetManager, transposition: Int, analyticsLogger: AnalyticsLogger) : DownloadResult {
        return withContext(Dispatchers.IO) {
            // Both preview entries are for the same transposition and differ only in the boolean
            // flag.
            val previewAssets = listOf(
                assetManager.getSongAsset(transposition, resourceName, true),
                assetManager.getSongAsset(transposition, resourceName, false)
            )
            assetManager.downloadAssets(context, previewAssets, analyticsLogger)
        }
    }
    fun isSongPreviewsExistLocally(assetManager: AssetManager, transposition: Int) : Boolean {

        val entries = arrayOf(assetManager.getSongAsset(transposition, resourceName, true), assetManager.getSongAsset(transposition, resourceName, false))

        return entries.asList().let {
            if (it.isNotEmpty()) {
                // True only when both preview entries are present.
                it.all { entry -> assetManager.isAssetPresent(entry) }
            } else {
                true
            }
        }
    }

    suspend fun validateAndDownloadSongResources(context: Context, transposition: Int, assetManager: AssetManager, guidance: Boolean = false, analyticsLogger: AnalyticsLogger) : DownloadResult {
        val bgmAsset     = getBgmAsset(transposition, assetManager)
        // Unlike background music, vocals get no octave fallback.
        val vocalsAsset  = assetManager.assetFor(getVocalsResource(transposition))
        val melodyAsset  = assetManager.assetFor(getMelodyResource())
        // With guidance false, leadAsset is null.
        val guidanceAsset = if (guidance) assetManager.assetFor(getSongGuidanceResource()) else null
        // Must be set before getAllAssets is called below; getSongMelody also depends on it.
        songAssets = VocalSongAssets(bgmAsset = bgmAsset, melodyAsset = melodyAsset, vocalsAsset = vocalsAsset, leadAsset = guidanceAsset)
        return assetManager.downloadAssets(
            context,
            songAssets!!.getAllAssets(),
            analyticsLogger
        )
    }

}
