package app.dalteza

/**
 * Where a vocal range step stands, as its screen (ResultScreenContent) sets it: Start for a new
 * take (Retry), Done once the step's checkmark has played.
 */
enum class DalteZaStep {
    Start,
    Done,
}
