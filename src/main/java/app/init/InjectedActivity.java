/*
 * Base activity that builds its injection component lazily and supplies view-model factories tied
 * to that component. generatedComponent makes an ActivityComponentHolder on first use and
 * delegates to it. The constructor registers a context-available callback.
 * getDefaultViewModelProviderFactory wraps the superclass default in a HiltViewModelFactory built
 * from this activity's ViewModelFactoryEntryPoint, so view models come from that factory instead
 * of the plain default.
 */
package app.init;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.di.ActivityComponentHolder;

import dagger.hilt.EntryPoints;

import callbacks.ContextAvailableCallback;

import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponentManager;

import state.RepeatState;

import viewmodel.ViewModelFactoryEntryPoint;

import java.util.Objects;

public abstract class InjectedActivity extends ComponentActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentHolder componentManager;

    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // This is double-checked locking. The volatile field lets calls after the first skip the
        // lock. The second null check under componentLock stops two racing threads from each
        // creating a holder.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentHolder((Activity) this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public InjectedActivity() {
        super();
        // The callback is given this activity and the value 1. It runs once the activity has a
        // Context.
        addOnContextAvailableListener(
                new ContextAvailableCallback(this, 1));
    }
    public boolean injected = false;

    @Override
    public final ViewModelProvider.Factory
    getDefaultViewModelProviderFactory() {
        return viewModelFactory(super.getDefaultViewModelProviderFactory());
    }

    /** The keyed factory over a default one: the activity's view models and each navigation entry's are made with it. */
    public final ViewModelProvider.Factory viewModelFactory(ViewModelProvider.Factory defaultViewModelProviderFactory) {
        // The entry point is cast to InitComponent, so the object EntryPoints returns must
        // implement both types, or this throws ClassCastException.
        InitComponent activityComponent =
                (InitComponent) EntryPoints.get(this, ViewModelFactoryEntryPoint.class);
        ImmutableSet<String> viewModelKeys = activityComponent.viewModelKeys();
        RepeatState componentBuilder = new RepeatState(activityComponent.applicationComponent, activityComponent.retainedComponent);
        return
                new HiltViewModelFactory(
                        viewModelKeys,
                        Objects.requireNonNull(defaultViewModelProviderFactory),
                        componentBuilder);
    }
}
