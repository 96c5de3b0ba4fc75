package app.playlist

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry

/**
 * The playlist player's shared content lambdas. `start_screen`, where its inner graph starts, holds
 * nothing of its own: the player moves on to the selected song's `playlist_song/...` at once
 * (PlaylistPlayerStartCoroutine).
 */
object PlaylistNavSingletons {
    @JvmField
    val startScreenContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { Box(Modifier.fillMaxSize()) }
}
