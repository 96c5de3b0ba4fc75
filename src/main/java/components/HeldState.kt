package components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

/**
 * [value] as a state of the screen's own, brought up to date on each composition: the first commit's
 * bodies take the screen's values as MutableStates (the settings body, the parental gate's content).
 */
@Composable
fun <T> heldState(value: T): MutableState<T> = remember { mutableStateOf(value) }.also { it.value = value }
