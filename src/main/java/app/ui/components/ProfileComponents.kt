/*
 * Lays out the profile picker as a lazy three-column grid whose cell count comes only from
 * profiles. Avatars are looked up by the same index, and each cell reports its own profile on tap.
 */
package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette
import app.theme.basisGroteskFontFamily
import app.ui.scaledFontSize
import com.melnora.simplysingdroid.model.profiles.Profile

/**
 * The profiles to choose from, three to a row: each avatar over its nickname. [avatars] are in
 * the order of [profiles]; tapping one hands its profile to [onProfileSelected].
 */
@Composable
fun ProfileGrid(
    profiles: List<Profile>,
    avatars: List<ImageBitmap>,
    onProfileSelected: (Profile) -> Unit,
    modifier: Modifier = Modifier,
) {
    LazyVerticalGrid(
        GridCells.Fixed(3),
        modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // For example, 7 profiles give three rows, with the last row holding one cell; avatars
        // only decide what each cell shows, never how many cells there are.
        items(profiles.size) { index ->
            val profile = profiles[index]
            // The whole cell, picture and name together, is the tap target.
            Column(
                Modifier.clickable { onProfileSelected(profile) },
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // A missing avatar is skipped rather than failing: with 5 avatars and 7 profiles,
                // the last two cells show only their names. The image has no content description,
                // so the name below it is what gets read.
                avatars.getOrNull(index)?.let { avatar ->
                    Image(avatar, null, Modifier.size(88.dp).clip(CircleShape))
                }
                // A profile without personal info or a nickname shows an empty label instead of
                // failing.
                Text(
                    profile.profilePersonalInfo?.nickname.orEmpty(),
                    Modifier.padding(top = 8.dp),
                    style = TextStyle(
                        color = ColorPalette.backgroundPrimaryFont,
                        fontSize = scaledFontSize(16),
                        fontFamily = basisGroteskFontFamily,
                        textAlign = TextAlign.Center,
                    ),
                )
            }
        }
    }
}
