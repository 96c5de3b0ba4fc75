package dimens

import androidx.compose.ui.unit.dp

/** Spacings the screens read by name: the settings body's bottom inset, as its other sides. */
object Dimens {
    val bottomPadding = 32.dp
}
