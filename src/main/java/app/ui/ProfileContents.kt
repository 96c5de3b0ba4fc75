/*
 * Shows the avatar picker: a Back button above a three-column lazy grid of avatars, written in the
 * manual composer style. A restart group is opened around the content and closed afterwards; the
 * restart scope it returns re-calls this function with the same avatars and callbacks.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.unit.dp
import app.cheats.LazyGridItemsLambda
import app.compose.render

/**
 * The avatar picker's content (`app.render.ScreenContentLambda`'s last mode): Back ([onBack]) and
 * every avatar (file name and bitmap) in a grid of three, whose tap hands the pair to [onPick]
 * (`LazyGridItemsLambda` 20).
 */
@Suppress("UNCHECKED_CAST")
fun SelectAvatarContent(
    avatars: List<Pair<String, ImageBitmap>>,
    onBack: () -> Unit,
    onPick: (Any?) -> Any?,
    composer: Composer,
    changed: Int,
) {
    // startRestartGroup and endRestartGroup must stay paired on every path, or the composer's
    // group stack goes out of step.
    val restartComposer = composer.startRestartGroup(1383019448)
    restartComposer.render {
        Column {
            TextButton(onClick = onBack) { Text("Back") }
            // LazyGridItemsLambda supplies the grid cells and their tap handling from the avatar
            // list and onPick.
            LazyVerticalGrid(
                GridCells.Fixed(3),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                content = LazyGridItemsLambda(avatars, onPick) as LazyGridScope.() -> Unit
            )
        }
    }
    // endRestartGroup gives null when nothing here can trigger recomposition, so no restart is
    // registered.
    restartComposer.endRestartGroup()?.updateScope { c, _ ->
        SelectAvatarContent(avatars, onBack, onPick, c, updateChangedFlags(changed or 1))
    }
}
