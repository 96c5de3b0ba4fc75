/*
 * Function object taking one argument that ignores it and always returns false.
 */
package jsr305

import kotlin.jvm.internal.Lambda

object FalseLambda : Lambda<Any?>(1), (Any) -> Any? {
    override fun invoke(receiver: Any): Any? {
        return false
    }
}
