package app.ui

import input.PointerTrackingNode
import kotlin.jvm.internal.d0_2
import node.TraversalAction

// Stops the traversal at the first hovered node and clears the captured flag.
class CancelTraversalLambda(
    private val focusedItem: d0_2,
) : (Any?) -> Any? {

    /**
     * The node must be a PointerTrackingNode, or the cast throws.
     */
    override fun invoke(node: Any?): Any? {
        val action: TraversalAction
        if ((node as PointerTrackingNode).hovered) {
            // The flag is cleared only when a hovered node is found, and traversal stops at that
            // node.
            focusedItem.b = false
            action = TraversalAction.CancelTraversal
        } else {
            action = TraversalAction.ContinueTraversal
        }
        return action
    }
}
