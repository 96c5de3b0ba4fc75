/*
 * Maps Lifecycle.Event ordinals to case numbers: only ON_RESUME gets 1, and every other event
 * keeps 0.
 */
package app.profile.ui;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleEventMap {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    // Lookup table from event ordinal to switch case index
    static {
        int[] iArr = new int[Lifecycle.Event.values().length];
        // If ON_RESUME is absent at run time, the error is swallowed and the table stays all
        // zeros.
        try {
            iArr[Lifecycle.Event.ON_RESUME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = iArr;
    }
}
