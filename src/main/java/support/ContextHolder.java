/*
 * Keeps the application object it is given; each build() casts it to Context and wraps it in a new
 * ContextModule for a new ApplicationComponent.
 */
package support;

import android.content.Context;

import app.init.ApplicationComponent;
import app.modules.ModuleProvider;
import app.onboarding.ContextModule;

/** Builds the application component around the application's context. */
public final class ContextHolder implements ModuleProvider {
    private final Object application;

    public ContextHolder(Object application) {
        this.application = application;
    }

    @Override
    public ApplicationComponent build() {
        return new ApplicationComponent(new ContextModule((Context) application));
    }
}
