package events

/** Tutorial and feedback events that a journey item can mark as seen. */
enum class SeenEvent {
    GAME_FEEDBACK_TUTORIAL,
    SINGING_SESSION_FEEDBACK
}
