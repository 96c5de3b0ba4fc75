@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.compose2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.compose.render
import app.slots.SlotContent

/** The spacing between the parts of `SignInLayoutKt.sign`. */
class LayoutSpec(val spacing: Dp)

/** Where a slot's content is put in `SignInLayoutKt.sign`: its [modifier]. */
class LayoutSlot(val modifier: Modifier)

/** A slot's content in its place ([layoutSlot]); [kind] is the first commit's number of this body (2). */
class SlotContentLambda(val slot: SlotContent, val kind: Int, val layoutSlot: LayoutSlot) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        composer.render { Box(layoutSlot.modifier) { slot.content() } }
    }
}

/** The sign-in form's layout (the e-mail step, `app.coroutines.CoroutineLaunchers`' forms). */
object SignInLayoutKt {
    /**
     * A centred column, its parts [LayoutSpec.spacing] apart: [content] (the title), [slot] (the field), [body] (its
     * button), [secondContent] (the other ways to sign in) while [enabled], and [thirdContent] (the links). [flags]
     * is the caller's, handed on to the restart.
     */
    @JvmStatic
    fun sign(
        enabled: Boolean,
        flags: Int,
        content: Function2<Composer?, Int, Unit>,
        slot: SlotContent,
        body: Function2<Composer, Int, Any?>,
        secondContent: Function2<Composer?, Int, Unit>,
        spec: LayoutSpec,
        thirdContent: Function2<Composer?, Int, Unit>,
        composer: Composer?,
        changed: Int,
    ) {
        val restart = composer!!.startRestartGroup(-1196337395)
        restart.render {
            Column(Modifier.fillMaxWidth(), Arrangement.spacedBy(spec.spacing), Alignment.CenterHorizontally) {
                val c = currentComposer
                content(c, 0)
                slot.content()
                body(c, 0)
                c.startReplaceGroup(-1196337000)
                if (enabled) secondContent(c, 0)
                c.endReplaceGroup()
                thirdContent(c, 0)
            }
        }
        restart.endRestartGroup()?.updateScope { c, _ ->
            sign(enabled, flags, content, slot, body, secondContent, spec, thirdContent, c, updateChangedFlags(changed or 1))
        }
    }
}
