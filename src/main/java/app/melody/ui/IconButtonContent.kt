/*
 * Captures the arguments of an iconButtonContent call and replays them against ScreenComposables
 * whenever it is invoked with a Composer.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.melody.ui

import app.ui2.ScreenComposables
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.Function0
import kotlin.Function2

internal class IconButtonContent(
    private val kind: Int,
    private val onTap: Function0<Unit>,
    private val count: Int,
    private val onHold: Function0<Unit>,
    private val modifier: Modifier?,
    private val flags: Int,
    private val flags2: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The incoming changed value is unused. modifier may be null and is forwarded as such, and
     * only flags gets its low bit set.
     */
    override fun invoke(composer: Composer, changed: Int) {
        ScreenComposables.iconButtonContent(
            kind,
            onTap,
            count,
            onHold,
            modifier,
            composer,
            updateChangedFlags(flags or 1),
            flags2
        )
    }
}
