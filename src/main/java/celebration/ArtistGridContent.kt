package celebration

import android.content.Context
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.currentComposer
import app.dialog.RouteContent

/**
 * The grid of the speech celebration (app.ui.compose2.MultiScreenLambda): each artist's picture over its name.
 */
class ArtistGridContent(private val artists: List<*>, private val kind: Int, private val context: Context) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        // Each artist's picture and name: the first commit's artist item, RouteContent's last kind.
        scope.items(artists.size) { index -> RouteContent(artists, 3, context).invoke(this, index, currentComposer, 0) }
    }
}
