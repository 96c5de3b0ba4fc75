package app.dalteza;

/**
 * Declaration order gives ordinals 0, 1, 2; reordering changes them.
 */
public enum ProgressState {
    /**
     * Disabled state.
     */
    OFF,
    /**
     * In progress state.
     */
    IN_PROGRESS,
    /**
     * Completed state.
     */
    COMPLETED;

}
