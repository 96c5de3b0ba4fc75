package app.feedback.model

/** How a lesson felt, as the lesson feedback graph asks it; an exciting one asks for an in-app review. */
enum class FeedbackLevel {
    EXCITING,
}
