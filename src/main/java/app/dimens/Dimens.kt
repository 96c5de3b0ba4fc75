package app.dimens

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Sizes of the main scaffold, and conversions between dp and pixels at the current density. */
object Dimens {
    /** Height of the bottom navigation bar, its bottom padding included. */
    val navBarHeight: Dp = 80.dp

    @Composable
    fun toPx(dp: Dp): Float = with(LocalDensity.current) { dp.toPx() }

    @Composable
    fun toDp(px: Int): Dp = with(LocalDensity.current) { px.toDp() }
}
