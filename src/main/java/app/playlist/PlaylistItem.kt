package app.playlist

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.song.SongItemState
import com.melnora.simplysingdroid.model.song.SongData

/**
 * A playlist's row, written from its caller (PlaylistItemContent): the song's name and artist
 * (marked when [isExplicit]); a tap on the row hands the song to [onClick], Remove (shown when
 * [removable]) to [onRemove]. [state] is the row's chosen key, which the playlist doesn't set.
 */
@Composable
fun PlaylistItem(
    song: SongData,
    state: SongItemState?,
    removable: Boolean,
    onClick: (SongData) -> Unit,
    onRemove: (SongData) -> Unit,
    modifier: Modifier = Modifier,
    isExplicit: Boolean = false,
) {
    Row(modifier.fillMaxWidth().clickable { onClick(song) }, verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(song.name)
            Text(if (isExplicit) "${song.artist} · Explicit" else song.artist, style = MaterialTheme.typography.bodySmall)
        }
        if (removable) TextButton(onClick = { onRemove(song) }) { Text("Remove") }
    }
}
