/*
 * A replacement span that measures itself from the paint's font metrics, writes those metrics into
 * the line's fmi, and draws nothing. getSize is what sets laidOut and fontMetrics, so the size
 * getters and getFontMetrics depend on it having run.
 */
package ui.text2

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import kotlin.math.ceil

/**
 * A span that takes part in line measuring but draws nothing.
 * Its sizes can only be read after [getSize] has run.
 */
class PlaceholderSpan : ReplacementSpan() {
    private var laidOut: Boolean = false
    private var spanHeight: Int = 0
    private var ascentLimit: Int = 0
    /**
     * Calling getFontMetrics before getSize throws UninitializedPropertyAccessException.
     */
    private lateinit var fontMetrics: Paint.FontMetricsInt
    fun getFontMetrics(): Paint.FontMetricsInt = fontMetrics

    fun getSpanHeight(): Int {
        check(laidOut) { "PlaceholderSpan is not laid out yet." }
        return spanHeight
    }

    fun getAscentLimit(): Int {
        check(laidOut) { "PlaceholderSpan is not laid out yet." }
        return ascentLimit
    }

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fmi: Paint.FontMetricsInt?): Int {
        // The flag is set before the require below, so it stays true even when that check throws.
        laidOut = true

        paint.textSize
        fontMetrics = paint.fontMetricsInt
        // Ascent is negative above the baseline: ascent -20 and descent 5 pass this check, and
        // equal values fail it.
        require(getFontMetrics().descent > getFontMetrics().ascent) {
            "Invalid fontMetrics: line height can not be negative."
        }

        // Both sizes come out as ceil(0.0f), which is 0.
        ascentLimit = ceil(0.0f).toInt()
        spanHeight = ceil(0.0f).toInt()

        fmi?.apply {
            ascent = getFontMetrics().ascent
            descent = getFontMetrics().descent
            leading = getFontMetrics().leading

            // With spanHeight at 0, only a positive ascent is clamped to 0. A usual ascent such as
            // -20 stays unchanged.
            if (ascent > -spanHeight) {
                ascent = -spanHeight
            }
            // Top and bottom are widened so they always enclose ascent and descent.
            top = minOf(getFontMetrics().top, ascent)
            bottom = maxOf(getFontMetrics().bottom, descent)
        }

        // The returned value is the span's width, which is 0 here.
        return getAscentLimit()
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint,
    ) {
        // No-op
    }
}
