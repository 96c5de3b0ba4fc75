package celebration

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.ui.compose.ContentLambda
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.melnora.simplysingdroid.model.artist.SingArtist

/**
 * The grid of the speech celebration (app.ui.compose2.MultiScreenLambda): each artist's photo over its name, two
 * centred lines at most (the first commit's caption, ContentLambda's text kind).
 */
class ArtistGridContent(private val artists: List<*>, private val kind: Int, private val context: Context) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        scope.items(artists.size) { index ->
            val artist = artists[index] as SingArtist
            Column(Modifier.padding(4.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                AsyncImage(ImageRequest.Builder(context).data(artist.image).build(), artist.name, Modifier.size(72.dp).clip(CircleShape))
                ContentLambda(3, this)(null, artist.name, currentComposer, 0)
            }
        }
    }
}
