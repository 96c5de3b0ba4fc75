package celebration

import android.content.Context
import androidx.compose.foundation.lazy.grid.LazyGridScope

/**
 * The grid of the speech celebration (app.ui.compose2.MultiScreenLambda): the first commit names it but doesn't
 * hold it; its grid is the first commit's xi.DispatchLambda 5 (each artist's picture over its name, keyed by name).
 */
class ArtistGridContent(private val artists: List<*>, private val kind: Int, private val context: Context) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        xi.DispatchLambda(artists, kind, context).invoke(scope)
    }
}
