/*
 * Chooses a song library JSON for the singer, downloads it and turns it into a display config plus
 * a flat list of songs the user may see. loadLibrary picks a file name from the singer's sex and
 * age group and downloads that asset. It then sets allSongsMap and only afterwards calls
 * buildLibraryConfig, which reads that map; calling buildLibraryConfig first throws because the
 * lateinit field is unset. If building from the downloaded file throws, the file is deleted and
 * the bundled default name is used instead.
 */
package app.library

import android.app.Application

import app.files.CachedFileStore
import app.songs.SongLibrary
import app.experiments.ExperimentsManager
import app.talbevan.DownloadResult
import assets.AssetManager
import progress.ProgressManager

import com.melnora.simplysingdroid.model.library.LibraryDisplayConfig
import com.melnora.simplysingdroid.model.song.SongData
import com.melnora.simplysingdroid.services.account.AccountManager

import analytics.AnalyticsEvent
import analytics.AnalyticsLogger
import analytics.StringParam

import utils.AgeCalculator

class LibraryLoader(
    val songRepository: SongLibrary,
    val fileLocator: CachedFileStore,
    val progressManager: ProgressManager,
    val accountManager: AccountManager,
    val assetManager: AssetManager,
    val experiments: ExperimentsManager
) {
    /**
     * Song id to song; assigned in loadLibrary from songRepository before any config is built.
     */
    lateinit var allSongsMap: Map<String, SongData>
    lateinit var libraryConfig: LibraryDisplayConfig

    /** The loaded library's display config, or null until loadLibrary has set it. */
    val displayConfig: LibraryDisplayConfig?
        get() = if (::libraryConfig.isInitialized) libraryConfig else null
     val defaultLibraryFile = "library.default.json"
    /**
     * Replaced on every buildLibraryConfig call with the search songs followed by the section
     * songs.
     */
    var availableSongs: List<SongData> = listOf()

    fun buildLibraryConfig(
        libraryFilename: String,
        analyticsLogger: AnalyticsLogger
    ): LibraryDisplayConfig {
        val songLibraryIds: MutableList<SongData> = mutableListOf()

        analyticsLogger.log(
            AnalyticsEvent(
                "create_library_display_config",
                hashMapOf("library_filename" to StringParam(libraryFilename))
            )
        )

        val config: LibraryDisplayConfig = fileLocator.readJsonType(libraryFilename, LibraryDisplayConfig::class.java)

        for (section in config.sections) {
            // Ids missing from allSongsMap are skipped. Explicit songs are added only when the
            // account age is at least 13, and each found song gets its liked flag from stored
            // progress.
            section.songs?.forEach { id ->
                allSongsMap[id]?.let { song ->
                    val llsd = progressManager.getLibrarySong(id)
                    song.isLiked = llsd?.isLiked
                    if (!song.explicit || accountManager.age >= 13) {
                        section.songDataList.add(song)
                    }
                }
                // This runs once per id, so the section's whole list is appended again each time;
                // distinct() later removes the repeats.
                songLibraryIds.addAll(section.songDataList)
            }
        }

        // Allowed ids with no matching song are dropped rather than failing.
        val songSearchIds = config.allowedSongs.mapNotNull { allSongsMap[it] }

        // distinct() keeps the first occurrence, so songs from allowedSongs come before
        // section-only songs.
        availableSongs = (songSearchIds + songLibraryIds).distinct()

        return config
    }

    suspend fun loadLibrary(context: Application, analyticsLogger: AnalyticsLogger) {
        val baseDir = experiments.getStringExperiment(
            "librariesBaseDir",
            "test-libraries/refined-libraries"
        )
        val singerData = progressManager.singerData

        // Pick the library that matches the singer's sex and age group, if both are known
        val libraryLocalFilename = singerData.sex?.takeIf { singerData.yearOfBirth != 0 }?.let { sex ->
            val age = AgeCalculator.ageFromYearOfBirth(singerData.yearOfBirth)

            val lib = when (age) {
                in 1..7 -> "4-7"
                in 8..12 -> "8-12"
                in 13..18 -> "13-18"
                in 19..30 -> "19-30"
                in 31..50 -> "31-50"
                in 51..100 -> "51-100"
                else -> null
            }

            lib?.let { "${sex}${lib}" }
        }



        val asset = libraryLocalFilename?.let { assetManager.assetFor("$baseDir/library.$it.json") } ?: assetManager.assetFor("$baseDir/$defaultLibraryFile")
        // forceDownload is true, so the asset is fetched even if a copy may already exist locally.
        val downloadResult =
            assetManager.downloadAsset(context, asset, analyticsLogger, forceDownload = true)

        analyticsLogger.log(
            AnalyticsEvent(
                "load_library",
                hashMapOf(
                    "library_filename" to StringParam(asset.name),
                    "status" to StringParam(downloadResult.toString())
                )
            )
        )

        allSongsMap = songRepository.songsById

        // Only DownloadResult.SUCCESS uses the downloaded file. Every other result falls back to
        // the default file name.
        val libraryFilename = when (downloadResult) {
            DownloadResult.SUCCESS -> asset.localFilename
            else -> null
        } ?: defaultLibraryFile

        // Any exception from the first build is logged, the failing file is deleted, and the
        // default file is built instead. An exception from that second build is not caught and
        // leaves loadLibrary.
        libraryConfig = try {
            buildLibraryConfig(libraryFilename, analyticsLogger)
        } catch (e: Exception) {
            analyticsLogger.log(
                AnalyticsEvent(
                    "load_library_error",
                    hashMapOf(
                        "library_filename" to StringParam(libraryFilename),
                        "error" to StringParam(e.message ?: "Unknown error"),
                        "action" to StringParam("fallback_to_default")
                    )
                )
            )
            fileLocator.delete(libraryFilename)
            buildLibraryConfig(defaultLibraryFile, analyticsLogger)
        }
    }
}
