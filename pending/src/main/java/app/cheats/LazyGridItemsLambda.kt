package app.cheats

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.internal.composableLambdaInstance
import app.profile.ui.ItemContentLambda

class LazyGridItemsLambda(
    val itemContent: List<Any?>,
    val lambda: (Any?) -> Any?,
    val variant: Int
) : Function1<Any?, Any?> {
    /**
     * Defaults to variant 20, the branch that builds grid items.
     */
    constructor(itemContent: List<Any?>, lambda: (Any?) -> Any?) : this(itemContent, lambda, 20)

    override fun invoke(p1: Any?): Any? {
        when (variant) {
            // Adds one grid item per element, and each item runs ItemContentLambda with the same
            // mapper.
            20 -> {
                (p1 as LazyGridScope).items(
                    count = itemContent.size,
                    itemContent = composableLambdaInstance(1634843832, true, ItemContentLambda(itemContent, lambda, 0))
                )
                return Unit
            }
            else -> return invoke(index = (p1 as Number).toInt())
        }
    }

    /**
     * Other variants expect a Number index.
     */
    operator fun invoke(
        index: Int
    ): Any? {
        // An index outside itemContent throws.
        return lambda(itemContent[index])
    }
}
