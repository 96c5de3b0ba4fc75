package exercise

/**
 * The steps of a vocal range exercise. SingingExerciseViewModel.setState branches on the ordinal
 * of the first four: the opening instructions, the microphone instruction, waiting for the user's
 * take, and the end of a take (which runs finishExercise). DetectionCompleted is set once a take
 * has given a result, and starts nothing itself.
 */
enum class ExerciseState {
    Initial,
    MicInstruction,
    DetectionReady,
    DetectionEnded,
    DetectionCompleted,
}
