package app.melody.ui

import app.ui.common.ComposeUtils
import app.ui2.ScreenComposables
import com.google.android.gms.internal.measurement.o4_2
import kotlin.Function0
import kotlin.Function2

/**
 * kind picks which composable receives the captured arguments.
 */
internal class ActionContent(
    private val onAction: Function0<Unit>,
    private val onDismiss: Function0<Unit>,
    private val modifier: h1.m_2,
    private val flags: Int,
    private val flags2: Int,
    private val kind: Int
) : Function2<v0.l_2, Int, Unit> {
    override fun invoke(composer: v0.l_2, changed: Int) {
        // kind 0 goes to ScreenComposables. Every other value, negatives included, goes to
        // ComposeUtils with identical arguments.
        when (kind) {
            0 -> ScreenComposables.actionContent(
                onAction,
                onDismiss,
                modifier,
                composer,
                o4_2.s(flags or 1),
                flags2
            )
            else -> ComposeUtils.actionContent(
                onAction,
                onDismiss,
                modifier,
                composer,
                o4_2.s(flags or 1),
                flags2
            )
        }
    }
}
