/*
 * Holds the arguments of an actionContent call and replays them when invoked with a Composer,
 * choosing between two implementations by kind.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.melody.ui

import app.ui.common.ComposeUtils
import app.ui2.ScreenComposables
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.Function0
import kotlin.Function2

/**
 * kind selects the target: 0 picks ScreenComposables, and any other value, such as 1 or -1, picks
 * ComposeUtils.
 */
internal class ActionContent(
    private val onAction: Function0<Unit>,
    private val onDismiss: Function0<Unit>,
    private val modifier: Modifier,
    private val flags: Int,
    private val flags2: Int,
    private val kind: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The changed argument is ignored. Both branches pass the stored flags with the low bit set,
     * plus flags2 as is.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> ScreenComposables.actionContent(
                onAction,
                onDismiss,
                modifier,
                composer,
                updateChangedFlags(flags or 1),
                flags2
            )
            else -> ComposeUtils.actionContent(
                onAction,
                onDismiss,
                modifier,
                composer,
                updateChangedFlags(flags or 1),
                flags2
            )
        }
    }
}
