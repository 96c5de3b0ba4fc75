/*
 * Each call builds a separate Compose string state, starting empty.
 */
package app.calteto

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

val EmptySkuProvider: () -> MutableState<String> = { mutableStateOf("") }
