/*
 * Click listener for j_2 that selects its action by code. Codes 0 and 1 forward the click to each
 * listener in the r or s list, in iteration order, and then call j(false, false). Any other code
 * flips K and calls n with I.
 */
package com.google.android.material.timepicker;

import android.view.View;

import java.util.Iterator;

public final class i_2 implements View.OnClickListener {
    public final int b;
    public final j_2 c;

    public i_2(j_2 timePickerView, int i) {
        this.b = i;
        this.c = timePickerView;
    }

    @Override
    public final void onClick(View view) {
        int i = this.b;
        j_2 timePickerView = this.c;
        switch (i) {
            case 0:
                Iterator it = timePickerView.r.iterator();
                while (it.hasNext()) {
                    ((View.OnClickListener) it.next()).onClick(view);
                }
                timePickerView.j(false, false);
                return;
            case 1:
                Iterator it2 = timePickerView.s.iterator();
                while (it2.hasNext()) {
                    ((View.OnClickListener) it2.next()).onClick(view);
                }
                timePickerView.j(false, false);
                return;
            default:
                // Toggle: 0 becomes 1, and any nonzero value becomes 0.
                timePickerView.K = timePickerView.K == 0 ? 1 : 0;
                timePickerView.n(timePickerView.I);
                return;
        }
    }
}
