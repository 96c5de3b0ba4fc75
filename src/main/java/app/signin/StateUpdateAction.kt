package app.signin

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.unit.toSize

/**
 * Action that updates two states, either from a string or from layout coordinates,
 * depending on its type.
 */
class StateUpdateAction(
    private val offsetState: androidx.compose.runtime.MutableState<*>,
    private val sizeState: androidx.compose.runtime.MutableState<*>,
    private val type: Int
) : (Any?) -> Unit {
    /**
     * The type sets what p1 must be: a String for 0, coordinates otherwise. Any other argument
     * throws ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                // Stores the string and clears the flag
                @Suppress("UNCHECKED_CAST")
                (offsetState as androidx.compose.runtime.MutableState<String?>).value = p1 as String
                // For type 0, sizeState must hold a Boolean. The unchecked cast does not check
                // this, so a mismatch surfaces only when the value is read.
                @Suppress("UNCHECKED_CAST")
                (sizeState as androidx.compose.runtime.MutableState<Boolean>).value = false
            }
            // Types 1 and above store the same position. They differ only in how the size from K()
            // is wrapped before it is stored.
            1 -> {
                // Stores the position and the integer size
                val coordinates = p1 as LayoutCoordinates
                @Suppress("UNCHECKED_CAST")
                (offsetState as androidx.compose.runtime.MutableState<Any>).value =
                    coordinates.positionInRoot()
                val size = coordinates.size
                @Suppress("UNCHECKED_CAST")
                (sizeState as androidx.compose.runtime.MutableState<Any>).value = size
            }
            else -> {
                // Stores the position and the size converted to floats
                val coordinates = p1 as LayoutCoordinates
                @Suppress("UNCHECKED_CAST")
                (offsetState as androidx.compose.runtime.MutableState<Any>).value =
                    coordinates.positionInRoot()
                // The size is converted by d6_2.z before it is wrapped, unlike type 1, which wraps
                // K() directly.
                val composeSize = coordinates.size.toSize()
                @Suppress("UNCHECKED_CAST")
                (sizeState as androidx.compose.runtime.MutableState<Any>).value = composeSize
            }
        }
    }
}
