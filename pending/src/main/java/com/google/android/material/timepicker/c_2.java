/*
 * Accessibility delegate for the clock face item views. It describes each item as a clickable
 * entry in a one-row collection, placed in traversal order after the previous item. It turns a
 * click action into a synthetic touch down and up at the item's center, sent to the u view of the
 * shared ClockFaceView. Other actions go to the default handling.
 */
package com.google.android.material.timepicker;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.melnora.simplysingdroid.R;

public final class c_2 extends accessibility.ViewAccessibilityDelegate {
    public final ClockFaceView b;

    public c_2(ClockFaceView clockFaceView) {
        this.b = clockFaceView;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, nodeinfo.NodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        // The host must carry an Integer tag under material_value_index; if the tag is missing,
        // unboxing null throws NullPointerException.
        int intValue = ((Integer) host.getTag(R.id.material_value_index)).intValue();
        AccessibilityNodeInfo accessibilityNodeInfo = info.nodeInfo;
        // Item 0 has no predecessor; any other index follows entry index - 1 of list y, so index 3
        // is traversed after y.get(2).
        if (intValue > 0) {
            accessibilityNodeInfo.setTraversalAfter((View) this.b.y.get(intValue - 1));
        }
        // Arguments: row 0, row span 1, column equal to the index, column span 1, not a heading,
        // and the selected state copied from the host.
        accessibilityNodeInfo.setCollectionItemInfo(AccessibilityNodeInfo.CollectionItemInfo.obtain(0, 1, intValue, 1, false, host.isSelected()));
        info.setClickable(true);
        info.addAction(nodeinfo.NodeAction.CLICK);
    }

    @Override
    public final boolean performAccessibilityAction(View host, int action, Bundle args) {
        // 16 is AccessibilityNodeInfo.ACTION_CLICK; replayed as a touch down/up at the item's center
        if (action != 16) {
            return super.performAccessibilityAction(host, action, args);
        }
        long uptimeMillis = SystemClock.uptimeMillis();
        ClockFaceView clockFaceView = this.b;
        // The host's hit rectangle, in its parent's coordinates, is written into the shared Rect
        // v, and its center becomes the touch point.
        host.getHitRect(clockFaceView.v);
        float centerX = clockFaceView.v.centerX();
        float centerY = clockFaceView.v.centerY();
        // Actions 0 and 1 are MotionEvent's down and up; both events share one timestamp and meta
        // state 0.
        clockFaceView.u.onTouchEvent(MotionEvent.obtain(uptimeMillis, uptimeMillis, 0, centerX, centerY, 0));
        clockFaceView.u.onTouchEvent(MotionEvent.obtain(uptimeMillis, uptimeMillis, 1, centerX, centerY, 0));
        return true;
    }
}
