package app.compose.content

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import components.SongRow
import audio.pitch.VoiceType
import com.melnora.simplysingdroid.model.song.SongData
import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel
import com.melnora.simplysingdroid.ui.library.LibrarySearchViewModel
import androidx.compose.runtime.snapshots.SnapshotStateList as t_2
import androidx.compose.runtime.MutableState as d1_2
import androidx.compose.runtime.State as i3_2

// Item content for the library search results (mode 0), the onboarding
// multi-selection grid (mode 1) and the onboarding single-selection grid (other modes)
class ItemContentLambda {

    private val mode: Int
    private val items: List<*>
    private val selection: i3_2<*>
    /**
     * Its type depends on mode, and invoke casts it to match.
     */
    private val extra: Any
    private val viewModel: BaseSimplyViewModel

    constructor(
        songs: t_2<SongData>,
        userVoiceType: d1_2<*>,
        currentUsage: i3_2<*>,
        librarySearchViewModel: LibrarySearchViewModel
    ) {
        mode = 0
        items = songs
        extra = userVoiceType
        selection = currentUsage
        viewModel = librarySearchViewModel
    }

    @Composable
    operator fun invoke(scope: Any, elementIndex: Int) {
        when (mode) {
            0 -> {
                val song = items[elementIndex] as SongData
                val librarySearchViewModel = viewModel as LibrarySearchViewModel
                SongRow(
                    song,
                    (extra as d1_2<*>).value as VoiceType,
                    selection.value as Boolean,
                    { tapped, _ -> librarySearchViewModel.openSong(tapped, (extra as d1_2<*>).value as VoiceType) },
                    {},
                    Modifier.padding(bottom = 8.dp),
                    explicit = song.explicit
                    )
            }
        }
    }
}
