/*
 * Keeps the song catalogue parsed from JSON and looks songs up by id. The constructor loads at
 * once without a logger, preferring a local songs.json over the default read. initSongs later
 * downloads the asset and reloads only on SUCCESS. Each load replaces allSongs, stamps every song
 * with its photo MD5 names, then rebuilds songsById, so the new map appears only after stamping.
 */
package app.songs

import android.app.Application
import analytics.AnalyticsEvent
import analytics.AnalyticsLogger
import analytics.StringParam
import app.files.CachedFileStore
import app.talbevan.DownloadResult
import assets.AssetManager
import com.melnora.simplysingdroid.model.library.AllSongs
import com.melnora.simplysingdroid.model.song.SongData

class SongLibrary(
    private val fileLocator: CachedFileStore,
    private val assetManager: AssetManager,
) {
    var allSongs = AllSongs()
    var songsById: Map<String, SongData> = emptyMap()

    /**
     * Loading here means getSong works right after construction, before any download.
     */
    init {
        loadSongs(null)
    }

    fun getSong(songId: String): SongData? = songsById[songId]

    /**
     * analyticsLogger may be null, as from init; the empty-file event is then not logged, but the
     * file is still deleted and the fallback still read.
     */
    fun loadSongs(analyticsLogger: AnalyticsLogger?) {
        val songsAsset = assetManager.assetFor("songs.json")
        val songsFilename = songsAsset.localFilename

        // Both checks are needed: the asset may have no local filename, or the file may not be on
        // disk yet.
        if (songsFilename != null && fileLocator.exists(songsFilename)) {
            allSongs = fileLocator.readJson<AllSongs>(
                AllSongs::class.java,
                songsFilename,
                null
            )

            if (allSongs.songs.isEmpty()) {
                // If songs.json is empty, log this event, delete it, and fall back to the one in assets.
                analyticsLogger?.log(
                    AnalyticsEvent(
                        "load_songs_error",
                        hashMapOf(
                            "songs_filename" to StringParam(songsFilename),
                            "action" to StringParam("fallback_to_default")
                        )
                    )
                )
                // Deleting the empty file stops the next load from picking it up again.
                fileLocator.delete(songsFilename)
                // The fallback passes the bare name songs.json to readJson, not the asset's
                // localFilename.
                allSongs = fileLocator.readJson<AllSongs>(
                    AllSongs::class.java,
                    "songs.json",
                    null
                )
            }
        } else {
            // Reached when there is no local filename or no such file, for example before the
            // first download.
            allSongs = fileLocator.readJson<AllSongs>(
                AllSongs::class.java,
                "songs.json",
                null
            )
        }

        // set the md5 version names in all SongData instances
        allSongs.songs.forEach {
            // Both names come from the same imageResourceName: one for the normal photo, one for
            // the 450 version.
            it.songImageAssetMD5Name = assetManager.getPhotoMd5(it.imageResourceName)
            it.songBigImageAssetMD5Name = assetManager.getPhoto450Md5(it.imageResourceName)
        }

        // associateBy keeps the last song for a repeated id, so with two songs sharing an id,
        // getSong returns the later one.
        songsById = allSongs.songs.associateBy { it.id }
    }

    /**
     * Any result other than SUCCESS leaves the songs already loaded in place.
     */
    suspend fun initSongs(application: Application, analyticsLogger: AnalyticsLogger) {
        val songsAsset = assetManager.assetFor("songs.json")
        val downloadResult =
            assetManager.downloadAsset(application, songsAsset, analyticsLogger, true)
        if (downloadResult == DownloadResult.SUCCESS) {
            // Songs.json has been downloaded successfully, load it
            loadSongs(analyticsLogger)
        }
    }
}
