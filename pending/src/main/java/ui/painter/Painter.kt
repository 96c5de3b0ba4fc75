package ui.painter

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.LayoutDirection
import n1.k_2
import r1.h0_2

/**
 * Something that can be drawn into a [DrawScope] at a given size, alpha and [ColorFilter].
 */
abstract class Painter {
    @Suppress("LeakingThis")
    internal var paint: Paint? = null

    private var colorFilter: ColorFilter? = null

    private var alpha: Float = 1.0f

    private var layoutDirection: LayoutDirection = LayoutDirection.Ltr

    /**
     * Opacity to be used with [Painter]
     */
    protected abstract fun setAlpha(alpha: Float)

    /**
     * Configures the ColorFilter to apply to the painter on draw.
     */
    protected abstract fun setColorFilter(colorFilter: ColorFilter?)
    protected open fun onLayoutDirectionChanged(layoutDirection: LayoutDirection) {}

    companion object {
        /**
         * Draws [painter] at full opacity with the given [colorFilter].
         */
        @JvmStatic
        fun drawWithDefaultAlpha(
            painter: h0_2,
            drawScope: DrawScope,
            size: Size,
            colorFilter: k_2
        ) {
            // Alpha is always 1.0 here, whatever the painter last drew with.
            painter.draw(drawScope, size, 1.0f, colorFilter)
        }
    }

    /**
     * Draw painter with respect to the current density and layout direction information
     * of the given [drawScope]
     */
    fun draw(
        drawScope: DrawScope,
        size: Size,
        alpha: Float,
        colorFilter: ColorFilter?
    ) {
        // Setters run only on a change, so a first draw at alpha 1.0, a null filter or Ltr calls
        // none of them.
        if (this@Painter.alpha != alpha) {
            setAlpha(alpha)
            this@Painter.alpha = alpha
        }

        if (this@Painter.colorFilter != colorFilter) {
            setColorFilter(colorFilter)
            this@Painter.colorFilter = colorFilter
        }

        val layoutDirection = drawScope.layoutDirection
        if (this@Painter.layoutDirection != layoutDirection) {
            onLayoutDirectionChanged(layoutDirection)
            this@Painter.layoutDirection = layoutDirection
        }

        // Shrink the drawing area from the right and bottom to the requested size
        val widthDiff = drawScope.size.width - size.width
        val heightDiff = drawScope.size.height - size.height
        // A 200 x 100 scope with a 150 x 80 size insets right by 50 and bottom by 20.
        drawScope.drawContext.transform.inset(
            0.0f,
            0.0f,
            widthDiff,
            heightDiff
        )

        // Zero alpha or an empty size skips drawing, but the inset below is still undone.
        if (alpha > 0.0f && size.width > 0.0f && size.height > 0.0f) {
            onDraw(drawScope)
        }

        // Negating the same insets restores the scope for whatever draws next.
        drawScope.drawContext.transform.inset(
            -0.0f,
            -0.0f,
            -widthDiff,
            -heightDiff
        )
    }

    /**
     * Method used by [Painter] to specify the size it intrinsically wants to draw at.
     */
    abstract val intrinsicSize: Size

    /**
     * Method used by [Painter] to specify the actual rendering logic for drawing
     * the [Painter] within the provided [DrawScope]
     */
    abstract fun onDraw(drawScope: DrawScope)
}
