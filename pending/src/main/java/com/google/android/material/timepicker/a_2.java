/*
 * Accessibility delegate base that builds one click action, labelled by a string resource read
 * once in the constructor, and adds it to the host's node info after the default setup.
 */
package com.google.android.material.timepicker;

import android.content.Context;
import android.view.View;

public abstract class a_2 extends accessibility.ViewAccessibilityDelegate {
    public final nodeinfo.NodeAction b;

    public a_2(Context context, int labelResId) {
        // 16 is AccessibilityNodeInfo.ACTION_CLICK
        this.b = new nodeinfo.NodeAction(16, context.getString(labelResId));
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, nodeinfo.NodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.addAction(this.b);
    }
}
