/*
 * Builds the application component from the ModuleProvider on first request and returns that same
 * instance on every later call.
 */
package app.di;

import app.init.ApplicationComponent;

import dagger.hilt.internal.GeneratedComponentManager;

import app.modules.ModuleProvider;

public final class LazyComponentHolder implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the unlocked first check sees a fully built component; null means not built yet.
     */
    public volatile ApplicationComponent cache = null;
    public final Object lock = new Object();
    public final ModuleProvider source;

    public LazyComponentHolder(ModuleProvider source) {
        this.source = source;
    }

    @Override
    public final Object generatedComponent() {
        if (this.cache == null) {
            synchronized (this.lock) {
                // Checked again under the lock so that concurrent first callers call build only
                // once.
                if (this.cache == null) {
                    this.cache = this.source.build();
                }
            }
        }
        return this.cache;
    }
}
