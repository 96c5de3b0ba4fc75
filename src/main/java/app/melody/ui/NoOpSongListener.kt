/*
 * Song listener that accepts any song data and parameter and does nothing.
 */
package app.melody.ui

import com.melnora.simplysingdroid.model.song.SongData
import kotlin.Function2

internal object NoOpSongListener : Function2<SongData, Any, Unit> {
    override fun invoke(data: SongData, parameter1: Any) {
        // No-op listener
    }
}
