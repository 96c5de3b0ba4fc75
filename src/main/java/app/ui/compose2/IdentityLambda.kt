/*
 * A single shared function that returns its one argument unchanged, null included.
 */
package app.ui.compose2

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

object IdentityLambda : Lambda<Any?>(1),
    Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? = p0
}
