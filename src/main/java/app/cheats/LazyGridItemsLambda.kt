/*
 * Serves two roles chosen by kind. With kind 20, the default of the two-argument constructor, it
 * registers one lazy grid item per list element and wraps the item content. With any other kind it
 * treats its argument as an index and returns itemContent applied to that element.
 */
package app.cheats

import androidx.compose.foundation.lazy.grid.LazyGridScope
import app.screens.ConfigHolder
import app.profile.ui.ItemContentLambda

class LazyGridItemsLambda(
    val items: List<Any?>,
    val itemContent: Function1<Nothing, Any?>,
    val kind: Int
) : Function1<Any?, Any?> {
    constructor(itemContent: List<Any?>, lambda: (Any?) -> Any?) : this(itemContent, lambda, 20)

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            20 -> {
                (p1 as LazyGridScope).items(
                    count = items.size,
                    itemContent = ConfigHolder(ItemContentLambda(items, itemContent, 0), true, 1634843832)
                )
                return Unit
            }
            else -> return invoke(index = (p1 as Number).toInt())
        }
    }

    operator fun invoke(
        index: Int
    ): Any? {
        // An index outside items throws.
        return (itemContent as (Any?) -> Any?)(items[index])
    }
}
