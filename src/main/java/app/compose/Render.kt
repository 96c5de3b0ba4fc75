package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** Renders composable content with the explicit composer of decompiled-style code. */
@Suppress("UNCHECKED_CAST")
fun Composer.render(content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(this, 1)
}
