/*
 * Renders one element of a list or grid, choosing the composable by a mode fixed at construction.
 * Both constructors store a list, a selection state, an extra value and a view model in shared
 * untyped fields. invoke casts them back to the types its branch expects, so a mismatch between
 * constructor, mode and arguments ends in a ClassCastException. Each call reads the element at
 * elementIndex and the current selection value.
 */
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
import androidx.compose.foundation.layout.BoxWithConstraintsScope as d_2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import app.ui.compose2.DispatchLambda
import app.home.model.TitledImageItem
import app.ui.selection.SelectionCards
import androidx.compose.foundation.layout.BoxWithConstraintsScope as x_2
import com.melnora.simplysingdroid.ui.onboarding.OnboardingMultiSelectionViewModel
import com.melnora.simplysingdroid.ui.onboarding.OnboardingSingleSelectionViewModel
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
     * Holds the voice-type state in mode 0, and the BoxWithConstraints scope used for sizing cards
     * in the other modes.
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

    /**
     * mode 1 gives the multi-selection branch, and every other value gives the single-selection
     * branch.
     */
    constructor(
        options: List<TitledImageItem>,
        selection: i3_2<*>,
        constraints: x_2,
        viewModel: BaseSimplyViewModel,
        mode: Int
    ) {
        this.mode = mode
        items = options
        this.selection = selection
        extra = constraints
        this.viewModel = viewModel
    }

    @Composable
    operator fun invoke(scope: Any, elementIndex: Int) {
        when (mode) {
            0 -> {
                // elementIndex must lie within items, or the lookup throws.
                val song = items[elementIndex] as SongData
                val librarySearchViewModel = viewModel as LibrarySearchViewModel
                // The voice type is read once for display and again inside the tap callback, so a
                // tap passes the value current at tap time.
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
            1 -> {
                val option = items[elementIndex] as TitledImageItem
                // A card counts as selected when its id appears in the list held by selection.
                val isSelected = (selection.value as List<*>).contains(option.id)
                SelectionCards.multiSelectionItem(
                    option.title,
                    option,
                    Modifier.height((extra as d_2).maxWidth / 3.8f).fillMaxWidth().padding(8.dp),
                    option.subtitle,
                    isSelected,
                    DispatchLambda(7, viewModel as OnboardingMultiSelectionViewModel)
                    )
            }
            else -> {
                val option = items[elementIndex] as TitledImageItem
                // Only one id can match here, because selection holds a single value rather than a
                // list.
                val isSelected = selection.value == option.id
                SelectionCards.singleSelectionItem(
                    option.title,
                    option,
                    Modifier.height((extra as d_2).maxWidth / 4.2f).fillMaxWidth().padding(8.dp),
                    isSelected,
                    DispatchLambda(8, viewModel as OnboardingSingleSelectionViewModel)
                    )
            }
        }
    }
}
