/*
 * Removes itself on the view's first attach and then passes the view to s0_2.c, so the call runs
 * once; detach is ignored.
 */
package ui.text;

import android.view.View;

import java.util.WeakHashMap;

import v3.f1_2;
import v3.s0_2;

public final class OneShotAttachListener implements View.OnAttachStateChangeListener {
    @Override
    public final void onViewAttachedToWindow(View view) {
        view.removeOnAttachStateChangeListener(this);
        WeakHashMap viewMap = f1_2.a;
        s0_2.c(view);
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
    }
}
