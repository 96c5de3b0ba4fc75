/*
 * Retained-activity scope object: holds the application component and a DoubleCheck-wrapped
 * RetainedLifecycleImpl, which is created on its first get() and returned again by every later
 * get().
 */
package app.init;

import app.di.ActivityEntryPoint;
import app.di.ViewModelEntryPoint;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/** The activity-retained component: lives in a view model across the activity's configuration changes. */
public final class InitEntryPoint implements ActivityRetainedComponent, GeneratedComponent, ActivityEntryPoint, ViewModelEntryPoint {
    public final ApplicationComponent module;
    /**
     * Points at this same instance, not at an outer component.
     */
    public final InitEntryPoint parent = this;
    public final Provider<RetainedLifecycleImpl> cleanerProvider = DoubleCheck.provider(RetainedLifecycleImpl::new);

    public InitEntryPoint(ApplicationComponent module) {
        this.module = module;
    }
}
