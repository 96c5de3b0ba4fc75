package app.slots

import androidx.compose.runtime.Composable

/** A part of a layout's content (`app.compose2.SignInLayoutKt.sign`'s slots), drawn where the layout puts it. */
class SlotContent(val content: @Composable () -> Unit)
