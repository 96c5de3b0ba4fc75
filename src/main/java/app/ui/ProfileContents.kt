@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.unit.dp
import app.cheats.LazyGridItemsLambda
import app.compose.render
import app.theme.ColorPalette
import com.melnora.simplysingdroid.model.profiles.Profile

/**
 * The manage-profiles screen's content (`app.render.ScreenContentLambda` 10): Back ([onBack]),
 * each profile with its avatar (same index in [avatars]) and Edit ([onEdit]), and Add profile
 * ([onAdd]) only below five profiles.
 */
fun ManageProfilesContent(
    profiles: List<Profile>,
    avatars: List<ImageBitmap>,
    onBack: () -> Unit,
    onEdit: (Profile) -> Unit,
    onAdd: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    val restartComposer = composer.startRestartGroup(-1117212790)
    restartComposer.render {
        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            TextButton(onClick = onBack) { Text("Back") }
            Text("Profiles", style = MaterialTheme.typography.headlineSmall, color = ColorPalette.backgroundPrimaryFont)
            // The first commit's grid (app.compose2.ScreenLambda 3): a cell per profile, then Add profile below five.
            @Suppress("UNCHECKED_CAST")
            LazyVerticalGrid(
                GridCells.Fixed(1), Modifier.weight(1f, fill = false), verticalArrangement = Arrangement.spacedBy(8.dp),
                content = app.compose2.ScreenLambda(profiles, avatars, onEdit, changed, onAdd) as LazyGridScope.() -> Unit,
            )
        }
    }
    restartComposer.endRestartGroup()?.updateScope { c, _ ->
        ManageProfilesContent(profiles, avatars, onBack, onEdit, onAdd, c, updateChangedFlags(changed or 1))
    }
}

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
    val restartComposer = composer.startRestartGroup(1383019448)
    restartComposer.render {
        Column {
            TextButton(onClick = onBack) { Text("Back") }
            LazyVerticalGrid(
                GridCells.Fixed(3),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                content = LazyGridItemsLambda(avatars, onPick) as LazyGridScope.() -> Unit
            )
        }
    }
    restartComposer.endRestartGroup()?.updateScope { c, _ ->
        SelectAvatarContent(avatars, onBack, onPick, c, updateChangedFlags(changed or 1))
    }
}
