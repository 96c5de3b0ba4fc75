/*
 * Stores the eleven values of a buttonContent call and forwards them, with the given Composer, to
 * ScreenComposables.buttonContent each time it is invoked.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.melody.ui

import app.ui2.ScreenComposables
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.Function0
import kotlin.Function2

internal class ButtonContent(
    private val size: Float,
    private val onClick: Function0<Unit>,
    private val count: Int,
    private val radius: Float,
    private val onLongClick: Function0<Unit>,
    private val onHover: Function0<Unit>,
    private val enabled: Boolean,
    private val onFocus: Function0<Unit>,
    private val onBlur: Function0<Unit>,
    private val flags: Int,
    private val flags2: Int
) : Function2<Composer, Int, Unit> {
    /**
     * changed is not read. flags gains its low bit before updateChangedFlags, so flags 4 goes out
     * as updateChangedFlags(5), while flags2 passes untouched.
     */
    override fun invoke(composer: Composer, changed: Int) {
        ScreenComposables.buttonContent(
            size,
            onClick,
            count,
            radius,
            onLongClick,
            onHover,
            enabled,
            onFocus,
            onBlur,
            composer,
            updateChangedFlags(flags or 1),
            flags2
        )
    }
}
