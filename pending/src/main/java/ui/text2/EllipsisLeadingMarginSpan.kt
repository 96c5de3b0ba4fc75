/*
 * A leading margin that reserves no width, but when drawing an ellipsized last line it shifts the
 * canvas right to the line's end as measured by LineMetrics.
 */
package ui.text2

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan
import textlayout.LineMetrics

class EllipsisLeadingMarginSpan : LeadingMarginSpan {
    override fun drawLeadingMargin(
        canvas: Canvas?,
        paint: Paint?,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?,
    ) {
        if (layout == null || paint == null) return

        // Only an ellipsized last line gets shifted.
        val line = layout.getLineForOffset(start)
        if (line != layout.lineCount - 1) return
        if (layout.getEllipsisCount(line) <= 0) return

        // The end is the start plus the width: a start of 12f and a width of 88f translate by
        // 100f.
        val lineStart = LineMetrics.getLineStart(layout, line, paint)
        val lineEnd = lineStart + LineMetrics.getLineWidth(layout, line, paint)
        if (lineEnd != 0.0f) {
            canvas!!.translate(lineEnd, 0.0f)
        }
    }

    /**
     * Layout widths stay unchanged; the shift happens only at draw time.
     */
    override fun getLeadingMargin(first: Boolean): Int = 0
}
