/*
 * Creates a new MutableState holding an empty string on each call and returns it as Any.
 */
package app.journey.nav

import androidx.compose.runtime.mutableStateOf

object EmptyStringProvider : () -> Any {
    override fun invoke(): Any {
        return mutableStateOf("")
    }
}
