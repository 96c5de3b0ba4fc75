package app.compose.content

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.currentComposer
import app.ui.lambdas.ComposeLambda
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.navigation.NavigationDestination
import app.theme.ColorPalette
import com.melnora.simplysingdroid.model.song.SongData
import com.melnora.simplysingdroid.ui.library.LibraryViewModel
import xe.strings.EncodedRouteHolder

/**
 * The library list's first item: the first commit's search row (ComposeLambda 2), a field that keeps
 * [headerState]'s text and the search icon, both of which the view model hands to the screen as library_search.
 */
@Composable
fun LazyItemScope.LibraryHeader(modifier: Modifier, headerState: MutableState<*>, viewModel: LibraryViewModel) {
    ComposeLambda(modifier, headerState, viewModel, 2)(this, currentComposer, 0)
}

/** The library list's last item: the way to ask for a song the library lacks (the song-request route). */
@Composable
fun LibraryFooter(viewModel: LibraryViewModel) {
    TextButton({
        viewModel.trackButton("request_song", viewModel.screenName)
        viewModel.selectedSectionState.value = NavigationDestination(EncodedRouteHolder.ROUTE)
    }, Modifier.fillMaxWidth()) { Text("Request a song") }
}

/**
 * The item key or content type of a list position, as LazyListScope.items(List) builds them:
 * [select] applied to the list's element at that position. [slot] is the R8 number the first
 * commit gives each use.
 */
class IndexedItemLambda<T>(private val list: List<*>, private val select: (Any?) -> T, @Suppress("unused") private val slot: Int) : (Int) -> T {
    override fun invoke(index: Int): T = select(list[index])
}

/** The key of a song in a column list: its id. */
class ColumnItemKey : (Any?) -> Any {
    override fun invoke(song: Any?): Any = (song as SongData).id

    companion object {
        @JvmField val INSTANCE = ColumnItemKey()
    }
}

/** The key of a song in a row list: its id. */
class RowItemKey : (Any?) -> Any {
    override fun invoke(song: Any?): Any = (song as SongData).id

    companion object {
        @JvmField val INSTANCE = RowItemKey()
    }
}

/** The content type of a song in a column or row list: none (LazyListScope.items' default). */
class ContentTypeLambda : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null

    companion object {
        @JvmField val COLUMN_ITEM_TYPE = ContentTypeLambda()
        @JvmField val ROW_ITEM_TYPE = ContentTypeLambda()
    }
}
