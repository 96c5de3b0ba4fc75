/*
 * Font callback that branches on kind. Kind 0 refreshes a Chip's text and layout. Any other kind
 * marks a TextWidthMeasurer dirty and redraws its owner, and logMessage writes to a Logger. Each
 * branch casts target without a check, so the target must have the type that branch expects.
 */
package ui.chip;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;

import java.util.logging.Level;
import java.util.logging.Logger;

import n.f_2;

import ui.text.Stateful;
import ui.text.TextWidthMeasurer;

import yd.e_2;

public final class FontCallbackAdapter extends f_2 {

    // kind 0: target is a Chip; otherwise a TextWidthMeasurer or a Logger
    public final int kind;
    public final Object target;

    public FontCallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * With kind 1 the tag names a Logger that becomes the target; any other kind keeps the raw tag
     * string as the target.
     */
    public FontCallbackAdapter(String tag, int kind) {
        this.kind = kind;
        if (kind != 1) {
            this.target = tag;
        } else {
            this.target = Logger.getLogger(tag);
        }
    }

    @Override
    public void C(Typeface typeface, boolean fontResolvedSynchronously) {
        switch (this.kind) {
            default: {
                // A synchronously resolved font leaves the cached width alone; only a late arrival
                // marks it dirty and redraws the owner, if the weakly held owner still exists.
                if (!fontResolvedSynchronously) {
                    TextWidthMeasurer measurer = ((TextWidthMeasurer) this.target);
                    measurer.dirty = true;

                    Stateful textProvider = measurer.owner.get();
                    if (textProvider != null) {
                        e_2 drawable = (e_2) textProvider;
                        drawable.u();
                        drawable.invalidateSelf();
                    }
                }
                break;
            }
            case 0: {
                Chip chip = (Chip) this.target;

                e_2 drawable = chip.f;
                // If the drawable's q1 flag is set, its G text is applied, and otherwise the
                // current text is set again; layout and redraw then pick up the new typeface.
                chip.setText(drawable.q1 ? drawable.G : chip.getText());
                chip.requestLayout();
                chip.invalidate();
                break;
            }
        }
    }

    @Override
    public void B(int i) {
        // For non-zero kinds, B marks the width dirty and redraws the owner whatever i holds; a
        // kind 0 adapter ignores this call.
        switch (this.kind) {
            default: {
                TextWidthMeasurer measurer = ((TextWidthMeasurer) this.target);
                measurer.dirty = true;

                Stateful textProvider = measurer.owner.get();
                if (textProvider != null) {
                    e_2 drawable = (e_2) textProvider;
                    drawable.u();
                    drawable.invalidateSelf();
                }
                break;
            }
            case 0:
                break;
        }
    }

    public void logMessage(String message) {
        switch (this.kind) {
            default:
                ((Logger) this.target).log(Level.FINE, message);
                break;
            case 0:
                break;
        }

    }
}
