package app.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavBackStackEntry

/**
 * A route's content as the graph registers it: navigation-compose's content that hands the animated
 * scope, the entry, the composer and the changed flags to [block], a content lambda of the graph.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun TrackedComposableLambda(block: Any, tracked: Boolean, key: Int): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {
    val content = block as Function4<Any?, Any?, Any?, Any?, Any?>
    return { entry -> content(this, entry, currentComposer, 0) }
}
