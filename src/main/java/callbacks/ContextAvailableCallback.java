/*
 * Performs the activity's injection the first time a context becomes available.
 */
package callbacks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.init.InjectedActivity;

/** Injects the activity once its context is available. */
public final class ContextAvailableCallback implements OnContextAvailableListener {
    private final InjectedActivity activity;
    private final int kind;

    public ContextAvailableCallback(InjectedActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onContextAvailable(Context context) {
        // The flag is set before generatedComponent, so any later context callback leaves the
        // component alone.
        if (!activity.injected) {
            activity.injected = true;
            activity.generatedComponent();
        }
    }
}
