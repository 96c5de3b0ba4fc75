package app.modules;

import app.init.ApplicationComponent;

/** Builds the application component on first use. */
public interface ModuleProvider {
    ApplicationComponent build();
}
