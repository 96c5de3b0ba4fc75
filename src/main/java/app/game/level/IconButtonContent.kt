/*
 * Captures the arguments of one IconButton call and replays it when invoked with a composer,
 * passing iconRes as drawableRes and label as contentDescription.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.game.level

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.game.controls.IconButton

class IconButtonContent(
    val iconRes: Int,
    val onClick: () -> Unit,
    val modifier: Modifier,
    val label: String?,
    val changedFlags: Int,
    val defaultFlags: Int,
) : (Composer, Int) -> Unit {

    /**
     * Ignores the incoming changed value and forwards the stored changedFlags with bit 0 set.
     */
    override fun invoke(composer: Composer, changed: Int) {
        IconButton(
            drawableRes = iconRes,
            onClick = onClick,
            modifier = modifier,
            contentDescription = label,
            composer = composer,
            changedFlags = updateChangedFlags(changedFlags or 1),
            defaultFlags = defaultFlags,
        )
    }
}
