/*
 * Invokable composable that forwards the stored StateHolder and content to
 * ComposeUtils.ProvideSaveableState. Branch 0 may first skip its body; every other branch always
 * forwards, with o4_2.s applied to flags.
 */
package app.dialog

import app.compose.ComposeUtils
import app.runtime.Composer
import app.runtime.ComposerImpl
import app.saveable.StateHolder
import com.google.android.gms.internal.measurement.o4_2

import kotlin.Unit

class ContentLambda(
    private val modifier: StateHolder,
    private val content: (Composer, Int) -> Unit,
    private val flags: Int,
    private val branch: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        when (branch) {
            0 -> {
            // The body is skipped only when the changed bits masked with 0xb equal 2 and the
            // composer also reports that it is skipping.
            if ((changed and 0xb) == 2) {
                val impl = composer as ComposerImpl
                if (impl.isSkipping()) {
                    impl.skipToGroupEnd()
                    return
                }
            }
            // Example: flags 0x380 shifted right by 3 gives 0x70, masking keeps 0x70, and OR 8
            // gives 0x78.
            ComposeUtils.ProvideSaveableState(modifier, content, composer, flags shr 3 and 0x70 or 8)
        }
        else -> ComposeUtils.ProvideSaveableState(modifier, content, composer, o4_2.s(flags or 1))
    }
}
}
