/*
 * Function object that returns a song's id field.
 */
package app.playlist

import com.melnora.simplysingdroid.model.song.SongData

data object SongIdGetter : (SongData) -> String {
    override fun invoke(song: SongData) : String = song.id
}
