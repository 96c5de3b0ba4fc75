package com.melnora.simplysingdroid.model.song

import analytics.AnalyticsLogger
import android.content.Context
import androidx.annotation.Keep
import app.files.CachedFileStore
import app.talbevan.DownloadResult
import assets.AssetEntry
import assets.AssetManager
import com.melnora.simplysingdroid.model.melody.Melody

/** What songs and pedagogy exercises share: their resources on the CDN, their key range and melody. */
@Keep
open class BaseSongData {
    lateinit var id: String
    lateinit var resourceName: String
    lateinit var msczResourceName: String
    var range: ZalnoNo = ZalnoNo()

    @Transient
    private var melody: Melody? = null

    /** Downloads the melody file if it is missing, then reads it once and keeps it. */
    suspend fun getMelody(
        context: Context,
        asset: AssetEntry,
        assetManager: AssetManager,
        fileLocator: CachedFileStore,
        analyticsLogger: AnalyticsLogger
    ): Melody? {
        melody?.let { return it }
        if (assetManager.downloadAsset(context, asset, analyticsLogger) != DownloadResult.SUCCESS) return null
        val path = asset.localFilename ?: return null
        return fileLocator.readJson(Melody::class.java, path, null).also { melody = it }
    }

    /** The melody once getMelody has read it, else null. */
    val loadedMelody: Melody? get() = melody

    /** Seconds from the start to the end of the last note, once the melody is loaded. */
    fun getMelodyDuration(): Float =
        melody?.sections?.flatMap { it.phrases }?.flatMap { it.moments }?.lastOrNull()
            ?.let { it.startTime + it.durationSeconds } ?: 0f
}
