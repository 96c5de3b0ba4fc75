/*
 * Maps a song to its id, typed as Any?.
 */
package app.compose.content

import com.melnora.simplysingdroid.model.song.SongData

object SongIdGetter : Function1<SongData, Any?> {
    override fun invoke(song: SongData): Any? = song.id
}
