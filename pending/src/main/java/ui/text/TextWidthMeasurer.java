/*
 * Caches the width of a string measured with its own anti-aliased paint and measures again only
 * after its font callback sets it dirty. The owner is held weakly, so the measurer does not keep
 * it alive.
 */
package ui.text;

import android.graphics.Paint;
import android.text.TextPaint;

import fe.c_2;

import java.lang.ref.WeakReference;

import ui.chip.FontCallbackAdapter;

public final class TextWidthMeasurer {
    public final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public c_2 delegate;
    public final FontCallbackAdapter fontCallback;
    public boolean dirty;
    public float measuredWidth;
    public WeakReference<Stateful> owner;

    public TextWidthMeasurer(Stateful provider) {
        this.fontCallback = new FontCallbackAdapter(1, this);
        this.dirty = true;
        this.owner = new WeakReference<>(null);
        this.owner = new WeakReference<>(provider);
    }

    /**
     * The cache is not keyed on the text: while not dirty, any argument returns the last width, so
     * callers must set dirty when the text changes. Null text measures as 0.
     */
    public final float measureText(String text) {
        if (!this.dirty) {
            return this.measuredWidth;
        } else {
            TextPaint p = this.paint;
            this.measuredWidth = text == null ? 0.0F : p.measureText((CharSequence) text, 0, text.length());
            if (text != null) {
                Math.abs(p.getFontMetrics().ascent);
            }

            this.dirty = false;
            return this.measuredWidth;
        }
    }
}
