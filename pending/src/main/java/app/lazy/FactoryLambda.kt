/*
 * Builds a value from the current content of the state holder, with the fixed switch number given
 * at construction choosing the conversion. Each invoke reads state.value again, so the result
 * follows the state's latest value.
 */
package app.lazy

import app.render.LazyGridScopeImpl
import e0.LazyItemProvider
import lazylayout.IntervalContent
import app.ui.AnimationDefaults
import ui.geometry.PackedOffset
import v0.MutableState2
import v6.NavBackStackEntry
import kotlin.jvm.internal.Lambda

class FactoryLambda(val state: MutableState2, val switch: Int) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        // Any switch outside 0 to 6 falls through to filtering a back-stack list, keeping only
        // entries whose destination navigator name is composable.
        return when (switch) {
            0 -> ItemIntervalList(state.value as Function1<Any?, Unit>)
            1 -> LazyGridScopeImpl(state.value as Function1<Any?, Unit>)
            2 -> (state.value as Function0<*>)() as LazyItemProvider
            3 -> IntervalContent(state.value as Function1<Any?, Unit>)
            4 -> (state.value as Boolean)
            5 -> PackedOffset((state.value as PackedOffset).packedValue)
            6 -> {
                val offsetSpec = AnimationDefaults.offsetSpec
                PackedOffset((state.value as PackedOffset).packedValue)
            }
            else -> (state.value as List<NavBackStackEntry>).filter { it.destination.navigatorName == "composable" }
        }
    }
}
