package app.songs

import analytics.AnalyticsLogger
import android.content.Context
import app.files.CachedFileStore
import app.talbevan.DownloadResult
import assets.AssetManager
import com.melnora.simplysingdroid.model.journey.StagePedagogy
import java.io.IOException

/** Holds the static pitch stages that the journey and the key screen load, for the app's lifetime. */
class ResponseCache {
    /** The pedagogy stages by id, put here so that a route need only carry the id. */
    val stages: MutableMap<String, StagePedagogy> = HashMap()

    /** The transposition chosen for a song on the key screen, by song id. */
    val chosenTranspositions: MutableMap<String, Int> = HashMap()

    /**
     * Gets stage [pedagogyId] ready for its static pitch level at [transposition]: it takes the
     * key range of its related song, downloads its backing track and melody, and reads the melody.
     * Returns the stage and the local path of the backing track; throws with the message to show
     * when the stage is unknown or the files can't be had.
     */
    suspend fun getPitchStageForType(
        pedagogyId: String,
        transposition: Int,
        context: Context,
        fileLocator: CachedFileStore,
        songRepository: SongLibrary,
        assetManager: AssetManager,
        analyticsLogger: AnalyticsLogger,
    ): Pair<StagePedagogy, String> {
        val stage = stages[pedagogyId] ?: throw IllegalStateException("Error loading song data")
        songRepository.getSong(stage.relatedSong)?.let { stage.range = it.range }
        when (stage.validateAndDownloadPedagogyResources(context, transposition, assetManager, analyticsLogger)) {
            DownloadResult.NETWORK_UNAVAILABLE -> throw IOException("Please check your internet connection and try again.")
            DownloadResult.FAILED -> throw IOException("Error downloading required files")
            DownloadResult.SUCCESS -> Unit
        }
        val assets = stage.pedagogyAssets!!
        stage.getMelody(context, assets.melodyAsset, assetManager, fileLocator, analyticsLogger)
        val bgmPath = assets.bgmAsset.localFilename?.let { fileLocator.ensureLocalCopy(it) }
            ?: throw IOException("Error downloading required files")
        return Pair(stage, bgmPath)
    }
}
