package app.ui

import com.google.android.gms.internal.measurement.m0_2
import draw.RingDrawer
import drawcache.DrawCacheScope
import drawing.BlendModes
import geometry.SizeMath
import graphics.ColorFilters

// Builds the draw callback using half of the smaller side of the drawing area and a tint of the given color.
class DrawModifierLambda(
    private val color: Long,
    private val onDraw: Function0<*>,
    private val enabled: Boolean,
) : (Any?) -> Any? {

    override fun invoke(scope: Any?): Any? {
        val drawScope = scope as DrawCacheScope
        // The size is half the smaller side; for example, a 100 by 60 area gives 30.
        val stroke = m0_2.U(drawScope, SizeMath.minDimension(drawScope.size()) / 2.0f)
        val mode = BlendModes.defaultMode
        val tint = ColorFilters.tint(color, 5)
        return drawScope.drawBehind(RingDrawer(onDraw, enabled, stroke, tint))
    }
}
