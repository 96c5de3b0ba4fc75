package app.compose.content

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.compose.render
import app.theme.ColorPalette
import com.melnora.simplysingdroid.ui.library.LibrarySearchViewModel

/** Beside the library search's heading (app.ui2.SessionComponents.tabs): how many songs the search found, once it found any. */
class SearchTabsContent(private val model: LibrarySearchViewModel, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.render {
        val found = model.results.size
        if (found > 0) Text(if (found == 1) "1 song" else "$found songs", color = ColorPalette.backgroundSecondaryFont)
    }
}
