/*
 * Stores the arguments of an action button call and replays them through
 * CoroutineLaunchers.actionButton each time it is invoked with a composer, so the same button can
 * be drawn again on a later pass. The file-level suppression is what lets it call the internal
 * updateChangedFlags.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.zalnono.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.runtime.updateChangedFlags
import common.CoroutineLaunchers

class ActionButtonComposable(
    private val text: String,
    private val width: Dp,
    private val height: Dp,
    private val onClick: () -> Unit,
    private val enabled: Boolean,
    private val buttonState: State<*>,
    private val modifier: Modifier,
    private val changed: Int,
    private val defaultFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, recomposeFlags: Int) {
        // Setting bit 0 of the stored changed mask marks the replayed call as forced before
        // updateChangedFlags adjusts it; defaultFlags is passed as stored.
        CoroutineLaunchers.actionButton(
            text,
            width,
            height,
            onClick,
            enabled,
            buttonState,
            modifier,
            composer,
            updateChangedFlags(changed or 1),
            defaultFlags
        )
    }
}
