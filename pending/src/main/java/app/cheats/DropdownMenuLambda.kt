package app.cheats

import app.ui.callbacks.OptionSelectLambda
import app.ui.common.ComposeUtils
import app.ui.controls.IconButtons
import b0.w_2
import com.google.android.gms.internal.measurement.m0_2
import com.google.android.gms.internal.measurement.q0
import com.melnora.simplysingdroid.R
import app.ui.compose2.l0_2
import v0.l_2
import v0.p_2
import za.g_2

/**
 * One function object holding three bodies, chosen by kind: 0 lists the first entry plus one entry
 * per string in items, 1 draws the pause image button, any other value draws the restart and
 * continue buttons.
 */
class DropdownMenuLambda private constructor(
    private val kind: Int,
    private val flags: Int,
    private val content: Any?,
    private val items: Any?,
) : Function3<Any, Any, Any, Unit> {

    constructor(content: Any?, items: Function0<*>?, flags: Int, kind: Int) : this(kind, flags, content, items)

    /**
     * This constructor always sets kind 0; content is the callback every entry hands its choice
     * to.
     */
    constructor(items: List<*>?, content: Function1<*, *>?, flags: Int) : this(0, flags, content, items)

    override fun invoke(p1: Any, p2: Any, p3: Any) {
        when (kind) {
            0 -> {
                val composer = p2 as l_2
                val changed = (p3 as Number).toInt()
                // When the change bits masked by 0x51 equal 16 and F() returns true, no entries
                // are emitted and only T() runs.
                if ((changed and 0x51) == 16 && (composer as p_2).F()) {
                    composer.T()
                } else {
                    val firstItemContent = CheatsComposableSingletons.firstItemContent
                    @Suppress("UNCHECKED_CAST")
                    val onSelect = content as Function1<String, Unit>
                    val composerImpl = composer as p_2
                    // the click callback of the first entry is remembered while onSelect stays the same
                    composerImpl.Z(1157296644)
                    val onSelectChanged = composerImpl.g(onSelect)
                    var firstOnClick: Any? = composerImpl.O()
                    val empty = g_2.i
                    // The callback is rebuilt when onSelect changed, or when the slot still holds
                    // the empty marker g_2.i because nothing was stored yet.
                    if (onSelectChanged || firstOnClick === empty) {
                        firstOnClick = OptionSelectLambda(onSelect, 2)
                        composerImpl.l0(firstOnClick)
                    }
                    composerImpl.s(false)
                    m0_2.f(
                        firstItemContent,
                        firstOnClick as Function0<*>,
                        null,
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        composerImpl,
                        6,
                        508
                    )
                    (items as List<*>).forEachIndexed { _, item ->
                        val env = item as String
                        // Each entry's label is built from its own string, so an empty items list
                        // shows only the first entry.
                        val itemContent = q0.v(composerImpl, -34076784, ClickCallbackLambda(env, 0))
                        composerImpl.Z(511388516)
                        // Using or rather than || runs both g calls every time, so both onSelect
                        // and this entry's string are checked on every pass.
                        val itemChanged = composerImpl.g(onSelect) or composerImpl.g(env)
                        var onClick: Any? = composerImpl.O()
                        if (itemChanged || onClick === empty) {
                            onClick = ClickCallbackLambda2(onSelect, env, 0)
                            composerImpl.l0(onClick)
                        }
                        composerImpl.s(false)
                        m0_2.f(
                            itemContent,
                            onClick as Function0<*>,
                            null,
                            null,
                            null,
                            false,
                            null,
                            null,
                            null,
                            composerImpl,
                            6,
                            508
                        )
                    }
                }
            }
            else -> invoke(p1 as l0_2, p2 as l_2, (p3 as Number).toInt())
        }
    }

    fun invoke(scope: l0_2, composer: l_2, changed: Int) {
        when (kind) {
            1 -> {
                @Suppress("UNCHECKED_CAST")
                IconButtons.ImageButton(
                    R.drawable.round_pause,
                    (content as w_2).a(
                        androidx.compose.foundation.layout.a_2.s(
                            androidx.compose.foundation.layout.f_2.o(h1.j_2.b, 100),
                            10
                        ),
                        cb.a_2.j
                    ),
                    null,
                    null,
                    false,
                    items as Function0<Unit>,
                    composer,
                    (flags shl 6) and 0x70000,
                    28
                )
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                ComposeUtils.RestartContinueButtons(
                    content as Function0<Unit>,
                    items as Function0<Unit>,
                    null,
                    composer,
                    ((flags shr 15) and 0xe) or ((flags shr 21) and 0x70),
                    4
                )
            }
        }
    }
}
