/*
 * Base application that owns a lazily built application component and uses it to fill App's fields
 * at startup. generatedComponent delegates to the LazyComponentHolder made at construction.
 * onCreate reads several providers from the component before handing on to Application.onCreate.
 */
package app.init;

import android.app.Application;

import app.di.LazyComponentHolder;
import intercom.IntercomManager;
import app.session3.DeviceInfoHolder;
import com.melnora.simplysingdroid.App;
import dagger.hilt.internal.GeneratedComponentManager;
import analytics.AnalyticsLogger;
import support.ContextHolder;

public abstract class InjectedApplication extends Application implements GeneratedComponentManager<Object> {
    /**
     * The holder gets this application wrapped in a ContextHolder, and the component is obtained
     * through generatedComponent.
     */
    public final LazyComponentHolder componentManager = new LazyComponentHolder(new ContextHolder((Object) this));

    @Override
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }

    public boolean injected = false;

    @Override
    public void onCreate() {
        // If onCreate runs again, the injected flag skips the provider calls and only the
        // superclass onCreate runs.
        if ((!injected)) {
            injected = true;
            // App's members are injected once, before the first super.onCreate()
            ApplicationComponent applicationComponent =
                    (ApplicationComponent)
                                            generatedComponent();
            // The cast requires every concrete subclass to be App; any other subclass fails here
            // with ClassCastException.
            App app = (App) this;

            app.analyticsLogger =
                    (AnalyticsLogger)
                            applicationComponent.analyticsLoggerProvider.get();
            app.deviceInfoHolder =
                    (DeviceInfoHolder)
                            applicationComponent.deviceInfoHolderProvider.get();
            // The result of this get is not stored; only the call to the provider happens.
            applicationComponent.analyticsPreferencesProvider.get();

            app.intercomManager =
                    (IntercomManager)
                            applicationComponent.intercomManagerProvider.get();
            // The experiments manager is fetched in the same way and also not kept.
            applicationComponent.experimentsManagerProvider.get();
        }
        super.onCreate();
    }
}
