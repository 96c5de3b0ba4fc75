/*
 * Lookup indexed by Lifecycle.Event ordinal: ON_PAUSE maps to 1, ON_RESUME to 2, and every other
 * event stays 0.
 */
package app.init;

import androidx.lifecycle.Lifecycle;

// Ordinal lookup used when switching over lifecycle events (ON_PAUSE, ON_RESUME).
public abstract class LifecycleEventSwitchMap {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] mapping = new int[Lifecycle.Event.values().length];
        try {
            // If the loaded Lifecycle.Event lacks this constant, the entry is skipped rather than
            // failing class initialisation.
            mapping[Lifecycle.Event.ON_PAUSE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Lifecycle.Event.ON_RESUME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = mapping;
    }
}
