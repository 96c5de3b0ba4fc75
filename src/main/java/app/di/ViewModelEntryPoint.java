package app.di;

/** Reached from the retained component: its lifecycle, cleared with the activity's view models. */
public interface ViewModelEntryPoint {
}
