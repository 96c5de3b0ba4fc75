package app.ui

import input.PointerInputNode
import input.PointerInputReceiver

// Runs a FlowValueCollector inside the pointer event scope of the input node.
class CollectFlowSuspend(
    private val onValue: (Boolean) -> Unit,
) : suspend (PointerInputReceiver) -> Unit {

    /**
     * The scope must be a PointerInputNode, or the cast throws ClassCastException.
     */
    override suspend fun invoke(scope: PointerInputReceiver) {
        (scope as PointerInputNode).awaitEvents(FlowValueCollector(onValue))
    }
}
