package app.ui2

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/** A round button showing the drawable [icon]; [tag], where given, names it for a reader. */
@Composable
fun RoundIconButton(@DrawableRes icon: Int, onClick: () -> Unit, tag: String? = null) {
    IconButton(onClick = onClick, modifier = Modifier.size(56.dp)) {
        Image(painterResource(icon), contentDescription = tag, modifier = Modifier.size(48.dp).clip(CircleShape))
    }
}
