/*
 * Collects StaticLayout options with defaults of full text, normal alignment, unlimited lines,
 * unit spacing and padding on. build turns them into a StaticLayout, adjusting text, end and
 * alignment for single-line and right-to-left cases.
 */
package ui.text;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;

public final class StaticLayoutBuilder {
    public final int width;
    public CharSequence text;
    public final TextPaint paint;
    public int end;
    public Layout.Alignment alignment;
    public int maxLines;
    public TextUtils.TruncateAt ellipsize;
    public float spacingMult;
    public float spacingAdd;
    public boolean includePad;
    public int hyphenationFrequency;
    public boolean rtl;

    /**
     * The constructor reads text.length(), so a null text throws here; build's null handling
     * applies only if text is set to null afterwards.
     */
    public StaticLayoutBuilder(CharSequence text, TextPaint paint, int width) {
        this.text = text;
        this.paint = paint;
        this.width = width;
        this.end = text.length();
        this.alignment = Layout.Alignment.ALIGN_NORMAL;
        this.maxLines = Integer.MAX_VALUE;
        this.spacingMult = 1.0F;
        this.spacingAdd = 0.0F;
        this.includePad = true;
        this.hyphenationFrequency = 1;
        this.ellipsize = null;
    }

    public final StaticLayout build() {
        if (this.text == null) {
            this.text = "";
        }

        // A negative width is clamped to 0 and used both for ellipsizing and for the layout.
        int boxWidth = Math.max(0, this.width);
        CharSequence text = this.text;
        // Single-line text with an ellipsize mode is shortened to the box width first, so the
        // layout gets the already-ellipsized string.
        if (this.maxLines == 1 && this.ellipsize != null) {
            text = TextUtils.ellipsize(text, this.paint, (float) boxWidth, this.ellipsize);
        }

        // Ellipsizing can shorten the text, so end is clamped to its length. Example: end 40 with
        // text cut to 12 chars gives end 12. The field keeps the smaller value for later builds.
        this.end = Math.min(text.length(), this.end);
        // Single-line right-to-left text gets opposite alignment; the field is overwritten, so
        // this stays in effect for later builds.
        if (this.rtl && this.maxLines == 1) {
            this.alignment = Layout.Alignment.ALIGN_OPPOSITE;
        }

        StaticLayout.Builder builder = StaticLayout.Builder.obtain(text, 0, this.end, this.paint, boxWidth);
        builder.setAlignment(this.alignment);
        builder.setIncludePad(this.includePad);
        builder.setTextDirection(this.rtl ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR);
        TextUtils.TruncateAt ellipsize = this.ellipsize;
        if (ellipsize != null) {
            builder.setEllipsize(ellipsize);
        }

        builder.setMaxLines(this.maxLines);
        if (this.spacingAdd != 0.0F || this.spacingMult != 1.0F) {
            builder.setLineSpacing(this.spacingAdd, this.spacingMult);
        }

        if (this.maxLines > 1) {
            builder.setHyphenationFrequency(this.hyphenationFrequency);
        }

        return builder.build();
    }
}
