package app.di;

/** Reached from the retained component: what the activity component is built from. */
public interface ActivityEntryPoint {
}
