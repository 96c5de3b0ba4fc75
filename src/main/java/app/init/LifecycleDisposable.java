/*
 * Holds a lifecycle owner, an observer and an int kind. On dispose it detaches that observer from
 * the owner's current Lifecycle.
 */
package app.init;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleObserver;

import androidx.compose.runtime.DisposableEffectResult;

// Removes the observer from the owner's lifecycle when the effect is disposed.
public final class LifecycleDisposable implements DisposableEffectResult {

    public final int kind ;

    public final LifecycleOwner lifecycleOwner;

    public final LifecycleObserver observer;

    /**
     * kind is stored as given, and dispose takes the same action for 0 and for any other value.
     */
    public LifecycleDisposable(LifecycleOwner lifecycleOwner, LifecycleObserver observer, int kind) {
        this.kind = kind;
        this.lifecycleOwner = lifecycleOwner;
        this.observer = observer;
    }

    @Override
    public void dispose() {
        switch (kind) {
            case 0 -> lifecycleOwner.getLifecycle().removeObserver(observer);
            default -> lifecycleOwner.getLifecycle().removeObserver(observer);
        }
    }
}
