package geometry

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size

/** The geometry values the key choice's range bars (app.zalnono.ui.RangeCanvasDraw) are drawn with. */
object OffsetUtils {
    @JvmStatic
    fun offset(x: Float, y: Float) = Offset(x, y)

    @JvmStatic
    fun size(width: Float, height: Float) = Size(width, height)

    @JvmStatic
    fun cornerRadius(x: Float, y: Float) = CornerRadius(x, y)
}
