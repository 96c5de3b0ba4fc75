/*
 * Draws a rectangular region of an ImageBitmap, starting at srcOffset and spanning srcSize,
 * stretched to fill whatever size the DrawScope currently has. Painter.draw hands the alpha and
 * color filter to setAlpha and setColorFilter only when they differ from the last values, then
 * calls onDraw, which passes them with filterQuality to drawImage.
 */
package ui.painter

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize
import kotlin.math.roundToInt

/**
 * Basic Android Bitmap painter implementation
 *
 * @param image Bitmap to draw
 */
internal class BitmapPainter(
    private val image: ImageBitmap,
    private val srcOffset: IntOffset,
    private val srcSize: IntSize
) : Painter() {

    private var alpha: Float = 1.0f

    private var colorFilter: ColorFilter? = null

    private var filterQuality: FilterQuality = DrawScope.DefaultFilterQuality

    private val size: IntSize

    init {
        // Construction throws IllegalArgumentException unless the offset and size are non-negative
        // and the size is no larger than the bitmap in either dimension.
        require(
            srcOffset.x >= 0 && srcOffset.y >= 0 &&
                srcSize.width >= 0 && srcSize.height >= 0 &&
                srcSize.width <= image.width && srcSize.height <= image.height
        )
        // The intrinsic size is the region's size, not the whole bitmap's.
        size = srcSize
    }

    override fun setAlpha(alpha: Float) {
        this.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        this.colorFilter = colorFilter
    }

    /**
     * Alpha and color filter are left out, so two painters of the same region compare equal
     * whatever they were last drawn with.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BitmapPainter) return false

        if (image != other.image) return false
        if (srcOffset != other.srcOffset) return false
        if (srcSize != other.srcSize) return false
        if (filterQuality != other.filterQuality) return false

        return true
    }

    /**
     * Hashes exactly the fields equals compares, keeping both consistent.
     */
    override fun hashCode(): Int {
        var result = image.hashCode()
        result = 31 * result + srcOffset.hashCode()
        result = 31 * result + srcSize.hashCode()
        result = 31 * result + filterQuality.hashCode()
        return result
    }

    override val intrinsicSize: Size
        get() = size.toSize()

    override fun onDraw(drawScope: DrawScope) {
        // The destination rounds the scope size; a 100.6 x 50.4 scope gets the region scaled to
        // 101 x 50.
        drawScope.drawImage(
            image,
            srcOffset = srcOffset,
            srcSize = srcSize,
            dstSize = IntSize(
                drawScope.size.width.roundToInt(),
                drawScope.size.height.roundToInt()
            ),
            alpha = alpha,
            colorFilter = colorFilter,
            filterQuality = filterQuality
        )
    }

    /**
     * Filter quality is printed by name, and any other value prints as Unknown.
     */
    override fun toString(): String {
        return "BitmapPainter(" +
            "image=$image, " +
            "srcOffset=$srcOffset, " +
            "srcSize=$srcSize, " +
            "filterQuality=${
                when (filterQuality) {
                    FilterQuality.None -> "None"
                    FilterQuality.Low -> "Low"
                    FilterQuality.Medium -> "Medium"
                    FilterQuality.High -> "High"
                    else -> "Unknown"
                }
            }" +
            ")"
    }
}
