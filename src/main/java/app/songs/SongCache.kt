/*
 * Keeps songs in insertion order, stamps each new song with its photo MD5 names from the asset
 * manager, and rebuilds the id map after every add.
 */
package app.songs

import app.analytics.AnalyticsPreferences
import assets.AssetManager
import com.melnora.simplysingdroid.model.song.SongData

class SongCache(
    sharedPreferences: AnalyticsPreferences,
    private val assetManager: AssetManager
) {
    val songList: ArrayList<SongData> = ArrayList()

    var songsById: Map<String, SongData> = LinkedHashMap()

    fun addSong(song: SongData) {
        if (songsById.containsKey(song.id)) {
            return // Silently ignore duplicates for cache
        }

        val songImageAssetMD5Name = assetManager.getPhotoMd5(song.imageResourceName)
        song.songImageAssetMD5Name = songImageAssetMD5Name
        song.songBigImageAssetMD5Name =
            assetManager.getPhoto450Md5(song.imageResourceName)

        songList.add(song)
        val mutable = songList
        // Each add rebuilds the whole map, so after the third song it holds three ids; the
        // duplicate check above keeps ids unique.
        songsById = mutable.associateBy { it.id }
    }
}
