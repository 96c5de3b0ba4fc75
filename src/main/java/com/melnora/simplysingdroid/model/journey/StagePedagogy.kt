package com.melnora.simplysingdroid.model.journey

import android.content.Context

import androidx.annotation.Keep

import app.files.CachedFileStore

import app.talbevan.DownloadResult

import assets.AssetManager
import assets.SongAssets

import com.melnora.simplysingdroid.model.melody.Melody
import com.melnora.simplysingdroid.model.melody.MelodyMoment
import com.melnora.simplysingdroid.model.pitch.StaticPitchNoteLine
import com.melnora.simplysingdroid.model.song.BaseSongData
import com.melnora.simplysingdroid.model.song.SongPreview

import analytics.AnalyticsLogger

import notes.NoteParser

import theme.defaultNoteColor

@Keep
class StagePedagogy : BaseSongData() {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var relatedSong: String

    var pedagogyAssets: SongAssets? = null
        private set

    /** The related song's preview, taken from the song when the level loads (StageLoader). */
    var preview: SongPreview? = null

    // Falls back to the track one octave up, then one octave down, when no asset is found for the transposition.
    private fun getBgmAsset(transposition : Int, assetManager: AssetManager) =
        assetManager.assetFor(getBgmResource(transposition)).let { if (it.dlcKey != null) it else
            assetManager.assetFor(getBgmResource(transposition + 12)).let {
                // A null dlcKey counts as no asset for that name. The last attempt is returned
                // either way.
                if (it.dlcKey != null) it
                else assetManager.assetFor(getBgmResource(transposition - 12))
            }
        }

    /**
     * E.g. transposition -2 gives pedagogy/<resourceName>_-2.m4a.
     */
    private fun getBgmResource(transposition: Int) = "pedagogy/${resourceName}_${transposition}.m4a"
    
    private fun getMelodyResource() = "melodies-READONLY/$msczResourceName.melody.json"

    /**
     * Null until validateAndDownloadPedagogyResources has set pedagogyAssets.
     */
    private suspend fun getPedagogyMelody(
        context: Context,
        assetManager: AssetManager,
        fileLocator: CachedFileStore,
        analyticsLogger: AnalyticsLogger
    ): Melody? = pedagogyAssets?.melodyAsset?.let {
        getMelody(context, it, assetManager, fileLocator, analyticsLogger)
    }

    suspend fun validateAndDownloadPedagogyResources(
        context: Context,
        transposition: Int,
        assetManager: AssetManager,
        analyticsLogger: AnalyticsLogger,
    ): DownloadResult {
        // Resolved again on every call, replacing assets chosen for any earlier transposition.
        pedagogyAssets = SongAssets(
            bgmAsset = getBgmAsset(
                transposition,
                assetManager
            ),
            melodyAsset = assetManager.assetFor(getMelodyResource())
        )

        // The !! cannot throw, because pedagogyAssets was assigned just above.
        return pedagogyAssets!!.run {
            assetManager.downloadAssets(
                context = context,
                assets = listOf(
                    bgmAsset,
                    melodyAsset
                ),
                eventLogger = analyticsLogger
            )
        }
    }

    /**
     * The moments of the melody that getMelody has read, numbered across the whole melody as
     * KaraokeController numbers them; the static level lays its note lines out over them
     * (StaticLevelLambda 1). Empty while the melody is not read.
     */
    fun melodyMoments(): List<MelodyMoment> {
        val moments = loadedMelody?.sections?.flatMap { it.phrases }?.flatMap { it.moments } ?: return emptyList()
        moments.forEachIndexed { index, moment -> moment.absoluteIndex = index }
        return moments
    }
}
