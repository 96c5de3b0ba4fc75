/*
 * ViewModel that keeps the activity-retained component for as long as it lives. When cleared, it
 * gets the cleaner provider through an entry point on that component and dispatches onCleared to
 * the retained lifecycle.
 */
package app.di;

import androidx.lifecycle.ViewModel;

import app.init.InitEntryPoint;
import dagger.hilt.EntryPoints;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

public final class ComponentViewModel extends ViewModel {
    public final ActivityRetainedComponent component;

    public ComponentViewModel(InitEntryPoint entryPoint) {
        this.component = entryPoint;
    }

    @Override // androidx.lifecycle.ViewModel
    public final void onCleared() {
        super.onCleared();
        ((RetainedLifecycleImpl) ((InitEntryPoint) EntryPoints.get(this.component, ViewModelEntryPoint.class)).cleanerProvider.get()).dispatchOnCleared();
    }
}
