package app.ui.actions2

import com.google.android.gms.internal.measurement.u4_2

/**
 * Linked history of text field values, newest first, limited by the total length of the pushed text.
 */
class UndoHistory {
    val maxLength = 100_000
    var head: u4_2? = null
    var tail: u4_2? = null
    var totalLength = 0

    var lastTimestamp: Long? = null

    var pendingMerge = false

    /**
     * Adds a value to the top of the history.
     * @param value The value to push.
     */
    fun push(value: p2.y_2) {
        pendingMerge = false
        // Pushing a value equal to the head does nothing.
        if (value == head?.c as p2.y_2?) return

        // same text different selection
        val textChanged = value.a.b != (head?.c as p2.y_2?)?.a?.b
        // A selection-only change replaces the head in place, so no new entry is added.
        if (!textChanged) {
            head?.c = value
            return
        }

        head = u4_2(head, value)
        tail = null

        // Remove the oldest entry if the limit is exceeded
        totalLength += value.a.b.length
        // A single entry is never trimmed, and at most one entry is dropped per push.
        if (totalLength > maxLength && head!!.b != null) {
            // iterate through list to remove tail
            var currentNode = head
            // Stops at the second-to-last node, so clearing its link drops the oldest entry.
            while ((currentNode?.b as u4_2?)?.b != null) {
                currentNode = currentNode?.b as u4_2?
            }
            if (currentNode == null) return
            val dropped = (currentNode.b as u4_2?)?.c as p2.y_2?
            totalLength -= dropped?.a?.b?.length ?: 0
            currentNode.b = null
        }
    }

}
