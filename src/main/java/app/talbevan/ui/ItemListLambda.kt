/*
 * Holds the arguments of a ComposeUtils.ItemList call, including the id and the list captured at
 * construction, so that the list can be composed again with a fresh Composer on recomposition.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.talbevan.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.common.ComposeUtils
import androidx.compose.runtime.updateChangedFlags
import kotlin.Function2
import kotlin.jvm.internal.Lambda

/**
 * Recomposition callback that calls [ComposeUtils.ItemList] again
 * with the captured arguments.
 */
class ItemListLambda(
    val modifier: Modifier,
    val id: String,
    val className: List<Any>,
    val activityId: Int,
    val textStyle: TextStyle,
    val option: Int,
    val changed: Int,
    val defaults: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        // p2 is ignored. The call is forced by setting bit 0 of changed, and defaults is passed on
        // as captured.
        ComposeUtils.ItemList(modifier, id, className, activityId, textStyle, option, p1, updateChangedFlags(changed or 1), defaults)
    }
}
