/*
 * Renders the library screen. While the loading flag is set it shows a full-screen overlay whose
 * dismiss clears that flag; otherwise it shows a scrolling list of a header, one entry per section
 * that has songs, and a footer. Song and section taps go to the library view model together with
 * the caller's selection callback and state holders, so the view model decides what a click does.
 * A scroll tracker is relaunched each time the list starts or stops scrolling.
 */
package app.compose.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.compose.common.LoadingOverlay
import app.compose.components.ComposeUtils
import audio.pitch.VoiceType as SongAdjustment
import app.state.SectionActionState
import app.theme.ColorPalette
import app.theme.Dimensions
import com.melnora.simplysingdroid.model.library.LibrarySectionConfig
import com.melnora.simplysingdroid.model.song.SongData
import com.melnora.simplysingdroid.ui.library.LibraryViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The unchecked-cast warning is suppressed for the cast of the scroll tracker to a suspending
 * lambda at the end of this function.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun LibraryScreenContent(
    modifier: Modifier,
    isLoading: MutableState<Boolean>,
    listState: LazyListState,
    sections: SnapshotStateList<LibrarySectionConfig>,
    headerState: MutableState<*>,
    viewModel: LibraryViewModel,
    spacing: Dp,
    songAdjustment: MutableState<SongAdjustment>,
    isExpanded: MutableState<Boolean>,
    onSongSelected: (SongData, LibrarySectionConfig) -> Unit,
    selectedSection: MutableState<*>,
    actionState: SectionActionState,
    scrollTarget: MutableState<*>,
    scrollOffset: androidx.compose.runtime.MutableLongState,
) {
    // isLoading is read as snapshot state, so changing it recomposes this function and swaps
    // between the overlay and the list.
    if (isLoading.value) {
        // The dismiss lambda is remembered per isLoading holder, so recompositions keep the same
        // instance; dismissing sets the flag to false, which brings up the list.
        LoadingOverlay(
            onDismiss = remember(isLoading) { { isLoading.value = false } },
            modifier = modifier.fillMaxSize(),
        )
    } else {
        Box(
            modifier = modifier.fillMaxSize(),
        ) {
            LazyColumn(
                modifier = modifier.background(ColorPalette.backgroundPrimary),
                state = listState,
                contentPadding = PaddingValues(top = 16.dp, bottom = Dimensions.bottomPadding),
            ) {
                item { LibraryHeader(modifier, headerState, viewModel) }

                // Items are keyed by section name, so an item keeps its state when sections move.
                // Lazy lists reject duplicate keys, so two sections with the same name would fail.
                items(
                    items = sections,
                    key = { section -> section.name },
                ) { section ->
                    // Sections without songs are not shown
                    if (section.songDataList.isNotEmpty()) {
                        // songAdjustment and isExpanded are read here, so a change to either
                        // recomposes every visible section.
                        ComposeUtils.LibrarySectionItem(
                            name = section.name,
                            songDataList = section.songDataList,
                            value = songAdjustment.value,
                            booleanValue = isExpanded.value,
                            spacing = spacing,
                            modifier = Modifier.padding(bottom = 16.dp),
                            onSongClick = { songData ->
                                viewModel.handleSongClick(songData, section, onSongSelected)
                            },
                            onSectionClick = {
                                viewModel.handleSectionClick(section, selectedSection, actionState)
                            },
                            onSectionViewed = { viewModel.onSectionViewed() },
                        )
                    }
                }

                item { LibraryFooter(viewModel) }
            }

            // Keyed on isScrollInProgress, the effect is cancelled and relaunched at every start
            // and stop of scrolling. The tracker runs inside the effect's coroutine scope, so it
            // is cancelled along with that scope.
            LaunchedEffect(listState.isScrollInProgress) {
                (ScrollAnalyticsTracker(listState, scrollTarget, scrollOffset, viewModel, null) as suspend CoroutineScope.() -> Unit)(this)
            }
        }
    }
}
