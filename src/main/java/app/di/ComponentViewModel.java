package app.di;

import androidx.lifecycle.q1_2;

import app.init.InitEntryPoint;
import app.ui.common.ComposeUtils;

import app.components.ComponentInstance;

import app.retain.ComponentCleaner;

/**
 * Keeps the component in a ViewModel, so it lives as long as the owning store and is released when
 * that store is cleared.
 */
public final class ComponentViewModel extends q1_2 {
    public final ComponentInstance component;

    public ComponentViewModel(InitEntryPoint entryPoint) {
        this.component = entryPoint;
    }

    @Override // androidx.lifecycle.q1_2
    public final void onCleared() {
        super.onCleared();
        ((ComponentCleaner) ((InitEntryPoint) ComposeUtils.castComponent(ViewModelEntryPoint.class, this.component)).cleanerProvider.get()).release();
    }
}
