/*
 * Wraps a state as a read-only property reference whose get reads the receiver's value anew on
 * each call.
 */
package app.lazy

import v0.ComputedState
import v0.MutableState2
import kotlin.jvm.internal.PropertyReference0Impl

class ValuePropertyReference(receiver: ComputedState) : PropertyReference0Impl(receiver, MutableState2::class.java,
    "value", "getValue()Ljava/lang/Object;", 0) {
    override fun get(): Any? = (receiver as MutableState2).value
}
