package courses

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.render
import app.theme.ColorPalette
import app.ui.components.PrimaryButton

/**
 * A course on the journey (missing from the first commit; CourseItemComposable calls it): its [name],
 * [subtitle] and [progress] (percent); while [isSelectable] its [content] (the course's items) follows,
 * otherwise UNLOCK, which runs [onClick] (the paywall). [isMembersOnly] is CourseItemComposable's
 * `hasCompletedPrevious` (a course after the first while the journey is locked to non-members); the
 * first commit does not show how it is drawn, so only [isSelectable] changes what shows.
 */
fun CourseHeader(
    name: String,
    subtitle: String?,
    isMembersOnly: Boolean,
    isSelectable: Boolean,
    progress: Int,
    onClick: () -> Unit,
    content: (Composer, Int) -> Unit,
    composer: Composer,
    changed: Int
) {
    composer.render {
        Column(Modifier.fillMaxWidth().padding(top = 16.dp)) {
            Text(name, style = MaterialTheme.typography.titleLarge, color = ColorPalette.backgroundPrimaryFont)
            if (subtitle != null) Text(subtitle, color = ColorPalette.backgroundSecondaryFont)
            Text("$progress%", color = ColorPalette.backgroundSecondaryFont)
            LinearProgressIndicator({ progress / 100f }, Modifier.fillMaxWidth().padding(bottom = 8.dp), color = ColorPalette.lightSecondary)
            if (isSelectable) content(composer, 0) else PrimaryButton("UNLOCK", Modifier.fillMaxWidth(), onClick = onClick)
        }
    }
}
