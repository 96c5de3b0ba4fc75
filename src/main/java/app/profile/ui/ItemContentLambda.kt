package app.profile.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.unit.dp
import app.compose.render

/**
 * One item of a grid that `app.cheats.LazyGridItemsLambda` 20 fills: the avatar at that index of
 * [items] (its file name and bitmap), which a tap hands to [onClick]. Kind 0 is the only one.
 */
class ItemContentLambda(
    val items: List<Any?>,
    val onClick: Function1<Nothing, Any?>,
    val kind: Int,
) : Function4<LazyGridItemScope, Int, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyGridItemScope, index: Int, composer: Composer, changed: Int) {
        val (name, bitmap) = items[index] as Pair<String, ImageBitmap>
        composer.render {
            Image(bitmap, name, Modifier.size(96.dp).clickable { (onClick as (Any?) -> Any?)(items[index]) })
        }
    }
}
