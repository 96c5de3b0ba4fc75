package app.talbevan.ui

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * mode 0 maps indices into a list, and mode 1 drops the first offset values. source holds the list
 * or the counter.
 */
class RotatingListCollector private constructor(
    private val mode: Int,
    private val offset: Int,
    private val downstream: FlowCollector<Any?>,
    private val source: Any,
) : FlowCollector<Any?> {
    constructor(counter: Ref.IntRef, offset: Int, downstream: FlowCollector<Any?>) : this(1, offset, downstream, counter)

    constructor(downstream: FlowCollector<Any?>, offset: Int, items: List<String>) : this(0, offset, downstream, items)

    override suspend fun emit(value: Any?) {
        if (mode == 0) {
            // Maps an index to the list entry shifted by offset, wrapping around
            val items = source as List<String>
            // Example: with 3 items, offset 1 and value 2, this emits items[0]. An empty list, or
            // a negative sum, throws.
            downstream.emit(items[((value as Number).toInt() + offset) % items.size])
        } else {
            // Skips values until offset of them have been seen
            val counter = source as Ref.IntRef
            // The counter lives in a Ref.IntRef, so its count persists across emits.
            if (counter.element >= offset) {
                downstream.emit(value)
            } else {
                counter.element = counter.element + 1
            }
        }
    }
}
