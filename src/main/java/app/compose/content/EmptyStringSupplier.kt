/*
 * Each call makes a new Compose mutable state holding an empty string.
 */
package app.compose.content

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object EmptyStringSupplier : Function0<MutableState<String>> {
    override fun invoke(): MutableState<String> = mutableStateOf("")
}
