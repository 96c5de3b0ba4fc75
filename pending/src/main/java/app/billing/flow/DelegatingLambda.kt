/*
 * Packs the arguments of one of two composable calls into a (ComposeScope, Int) -> Unit so the
 * call can be replayed later with a composer. The constructor used fixes key, and invoke casts
 * content back to the type that key implies.
 */
package app.billing.flow

import app.compose.ComposeScope
import app.modifiers.Modifier
import app.dalteza.StepDivider
import com.google.android.gms.internal.measurement.o4_2

class DelegatingLambda private constructor(
    val key: Int,
    /** A `() -> Unit` callback (key 0), or a [Modifier] (key 1). */
    val content: Any?,
    val enabled: Boolean,
    val playbackConfig: Int,
    val tagCtx: Int,
) : (ComposeScope, Int) -> Unit {

    constructor(modifier: Modifier, enabled: Boolean, playbackConfig: Int, tagCtx: Int)
            : this(1, modifier, enabled, playbackConfig, tagCtx)

    constructor(enabled: Boolean, content: () -> Unit, playbackConfig: Int, tagCtx: Int)
            : this(0, content, enabled, playbackConfig, tagCtx)

    /**
     * The changed argument is ignored, and both branches set bit 0 of playbackConfig, so 4 becomes
     * 5; key 1 also passes that value through o4_2.s.
     */
    override fun invoke(composer: ComposeScope, changed: Int) {
        when (key) {
            0 -> kotlin.jvm.internal.p_2.e(
                enabled,
                content as () -> Unit,
                composer,
                playbackConfig or 1,
                tagCtx,
            )
            else -> StepDivider(content as Modifier, enabled, composer, o4_2.s(playbackConfig or 1), tagCtx)
        }
    }
}
