package app.ui.actions2

import kotlin.jvm.functions.Function1

/** Ignores the value it is called with. */
object IgnoreInputAction : Function1<j2.b0_2, Unit> {
    /**
     * Has no effect, so it can stand wherever a callback of this type is required.
     */
    override fun invoke(input: j2.b0_2) = Unit
}
