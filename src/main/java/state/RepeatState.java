/*
 * Collects a saved-state handle and a view-model lifecycle through chained setters, each returning
 * this. build() then passes both to a new ActivityComponent, together with the application and
 * retained components fixed at construction.
 */
package state;

import androidx.lifecycle.SavedStateHandle;

import app.init.ActivityComponent;
import app.init.ApplicationComponent;
import app.init.InitEntryPoint;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/** Builds the view-model component for one view model. */
public final class RepeatState implements ViewModelComponentBuilder {
    private final ApplicationComponent applicationComponent;
    private final InitEntryPoint retainedComponent;
    /**
     * Both stay null until their setters run; build() passes whatever is set without checking.
     */
    private SavedStateHandle savedStateHandle;
    private ViewModelLifecycle viewModelLifecycle;

    public RepeatState(ApplicationComponent applicationComponent, InitEntryPoint retainedComponent) {
        this.applicationComponent = applicationComponent;
        this.retainedComponent = retainedComponent;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = handle;
        return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        this.viewModelLifecycle = lifecycle;
        return this;
    }

    @Override
    public ViewModelComponent build() {
        // Each call makes a new component from the current fields, so a setter called after a
        // build affects only later builds.
        return new ActivityComponent(applicationComponent, retainedComponent, savedStateHandle, viewModelLifecycle);
    }
}
