package app.zalnono.ui

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The key choice's range as bars (RangeCanvasDraw): one bar of [barHeight] for each of [barCount]
 * keys, [barSpacing] apart, with rounded corners of [cornerSize].
 */
class ZalnoNoBarModel(
    val barCount: Int,
    val barHeight: Dp = 6.dp,
    val barSpacing: Dp = 4.dp,
    val cornerSize: Dp = 3.dp,
)
