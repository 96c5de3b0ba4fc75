package app.zalnono.ui

import androidx.compose.runtime.State

/** A state's value read as the first commit's key choice reads it (`state.getValue()`). */
internal fun <T> State<T>.getValue(): T = value
