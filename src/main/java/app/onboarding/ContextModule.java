package app.onboarding;

import android.app.Application;
import android.content.Context;

/** Holds the application context that the application component hands to its services. */
public final class ContextModule {
    public final Context context;

    public ContextModule(Context context) {
        this.context = context;
    }

    public static Application provideApplication(Context context) {
        return (Application) context.getApplicationContext();
    }
}
