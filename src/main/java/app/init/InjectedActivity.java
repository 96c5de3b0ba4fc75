package app.init;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.di.ActivityComponentHolder;
import app.ui.common.ComposeUtils;

import builders.ViewModelComponentBuilder;

import callbacks.ContextAvailableCallback;

import com.google.android.gms.internal.measurement.u4_2;
import com.google.common.collect.d1_2;

import component.ComponentManager;

import state.RepeatState;

import viewmodel.KeyedViewModelFactory;
import viewmodel.ViewModelFactoryEntryPoint;

import java.util.Objects;
import java.util.Set;

/**
 * Base activity that builds its component holder on first use and supplies a keyed ViewModel
 * factory.
 */
public abstract class InjectedActivity extends ComponentActivity implements ComponentManager {
    public volatile ActivityComponentHolder componentManager;

    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // This is double-checked locking. The volatile field plus componentLock ensure only one
        // holder is created when several threads call this at once.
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
        // The listener is registered in the constructor so it is in place before the activity's
        // context becomes available.
        addOnContextAvailableListener(
                new ContextAvailableCallback(this, 1));
    }
    public boolean injected = false;

    @Override
    public final ViewModelProvider.Factory
    getDefaultViewModelProviderFactory() {
        // The framework's default factory is passed into the keyed factory. requireNonNull throws
        // NullPointerException at once if it is null.
        ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        ActivityComponent activityComponent =
                (ActivityComponent) (ViewModelFactoryEntryPoint) ComposeUtils.castComponent(ViewModelFactoryEntryPoint.class, this);
        d1_2 viewModelKeys = activityComponent.viewModelKeys();
        // The builder is created from the activity's application and retained components.
        RepeatState componentBuilder = new RepeatState(activityComponent.applicationComponent, activityComponent.retainedComponent);
        u4_2 factoryParts = new u4_2(viewModelKeys, componentBuilder);
        return
                new KeyedViewModelFactory(
                        (Set) factoryParts.b,
                        Objects.requireNonNull(defaultViewModelProviderFactory),
                        (ViewModelComponentBuilder) factoryParts.c);
    }
}
