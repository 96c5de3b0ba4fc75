/*
 * Pre-draw listener that waits until the clock face view is shown, then removes itself and
 * recomputes s from half the view height; a changed s triggers q(), is copied into the u view, and
 * that view is invalidated.
 */
package com.google.android.material.timepicker;

import android.view.ViewTreeObserver;

public final class b_2 implements ViewTreeObserver.OnPreDrawListener {
    public final ClockFaceView b;

    public b_2(ClockFaceView clockFaceView) {
        this.b = clockFaceView;
    }

    @Override
    public final boolean onPreDraw() {
        ClockFaceView clockFaceView = this.b;
        if (!clockFaceView.isShown()) {
            return true;
        }
        clockFaceView.getViewTreeObserver().removeOnPreDrawListener(this);
        // Example: a height of 300 with u.l at 20 and C at 10 gives 150 - 20 - 10 = 120.
        int height = (clockFaceView.getHeight() / 2) - clockFaceView.u.l - clockFaceView.C;
        if (height != clockFaceView.s) {
            clockFaceView.s = height;
            clockFaceView.q();
            ClockHandView clockHandView = clockFaceView.u;
            int i = clockFaceView.s;
            clockHandView.u = i;
            clockHandView.invalidate();
        }
        return true;
    }
}
