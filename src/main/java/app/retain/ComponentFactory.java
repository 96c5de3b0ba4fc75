/*
 * Gives a ViewModelProvider a ComponentViewModel that wraps the retained component from the
 * application's Hilt entry point. Each create call looks up that entry point through the context's
 * application.
 */
package app.retain;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.di.ComponentViewModel;
import app.init.ApplicationComponent;

import dagger.hilt.EntryPoints;

/** Creates the view model that keeps an activity's retained component across configuration changes. */
public final class ComponentFactory implements ViewModelProvider.Factory {
    private final Object holder;
    private final int kind;
    private final Context context;

    public ComponentFactory(Object holder, int kind, Context context) {
        this.holder = holder;
        this.kind = kind;
        this.context = context;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Going through the application context reaches the application-level component, whatever
        // kind of context was passed in.
        ApplicationComponent application = EntryPoints.get(context.getApplicationContext(), ApplicationComponent.class);
        // The cast to T is unchecked, so the result is a ComponentViewModel whatever class was
        // requested.
        return (T) new ComponentViewModel(application.retainedComponent());
    }
}
