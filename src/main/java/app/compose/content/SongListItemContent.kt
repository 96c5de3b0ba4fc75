/*
 * Draws one song of a lazy list by index: a SongRow for kind 0 and a SongItem for any other kind.
 * The companion invoke takes untyped arguments and casts them for the typed constructor. Those
 * generic casts check only the outer type, so a wrong element type fails when a song is read, not
 * at construction.
 */
package app.compose.content

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.melnora.simplysingdroid.model.song.SongData
import audio.pitch.VoiceType
import components.SongItem
import components.SongRow

class SongListItemContent(
    private val songs: List<SongData>,
    private val action: VoiceType,
    private val explicitFlag: Boolean,
    private val onSelect: (SongData, Int) -> Unit,
    private val onLongClick: (SongData) -> Unit,
    private val changedFlags: Int,
    private val kind: Int,
) {
    companion object {
        /** As NavGraphLambda kinds 0 and 1 hold the list's arguments: untyped. */
        @Suppress("UNCHECKED_CAST")
        operator fun invoke(songs: List<*>, action: VoiceType?, explicitFlag: Boolean, onSelect: Function2<*, *, *>?, onLongClick: Function1<*, *>?, changedFlags: Int, kind: Int) =
            SongListItemContent(songs as List<SongData>, action!!, explicitFlag, onSelect as (SongData, Int) -> Unit, onLongClick as (SongData) -> Unit, changedFlags, kind)
    }

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index must lie in 0 until songs.size, or the read throws an IndexOutOfBoundsException.
        val song = songs[index]
        when (kind) {
            // Only the kind 0 row adds 8dp of bottom spacing and takes its explicit marker from
            // the song itself.
            0 -> SongRow(
                song = song,
                mode = action,
                showBackground = explicitFlag,
                onSelect = onSelect,
                onLongClick = onLongClick,
                modifier = Modifier.padding(bottom = 8.dp),
                explicit = song.explicit,
            )
            else -> SongItem(song, action, explicitFlag, onSelect, onLongClick)
        }
    }
}
