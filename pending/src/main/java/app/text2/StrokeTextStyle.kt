/*
 * Applies a DrawStyle to text as a character span: at draw time updateDrawState puts the TextPaint
 * into fill or stroke mode and, for a StrokeStyle, copies its width, miter, join and cap. A null
 * paint, or a style that is neither FillStyle nor a StrokeStyle, leaves the paint unchanged.
 */
package app.text2

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import app.logging.SharedUtils
import drawstyle.DrawStyle
import drawstyle.FillStyle
import drawstyle.StrokeStyle

public class StrokeTextStyle(@JvmField val style: DrawStyle) : CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(paint: TextPaint?) {
        if (paint != null) {
            if (style == FillStyle) {
                paint.style = Paint.Style.FILL
            } else if (style is StrokeStyle) {
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = style.width
                paint.strokeMiter = style.miter
                // Join codes 0, 1 and 2 map to MITER, ROUND and BEVEL; any other code, such as 7,
                // falls back to MITER, just as unknown cap codes fall back to BUTT below.
                paint.strokeJoin = when (style.join) {
                    0 -> Paint.Join.MITER
                    1 -> Paint.Join.ROUND
                    2 -> Paint.Join.BEVEL
                    else -> Paint.Join.MITER
                }
                SharedUtils.defaultStrokeCap
                paint.strokeCap = when (style.cap) {
                    0 -> Paint.Cap.BUTT
                    1 -> Paint.Cap.ROUND
                    2 -> Paint.Cap.SQUARE
                    else -> Paint.Cap.BUTT
                }
                // Clears any path effect already set on the paint, so the outline is drawn without
                // one.
                paint.pathEffect = null
            }
        }
    }
}
