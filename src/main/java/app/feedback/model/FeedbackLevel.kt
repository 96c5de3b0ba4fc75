package app.feedback.model

/**
 * How a lesson felt, as the lesson feedback graph asks it ("How is this course so far?"); an
 * exciting one asks for an in-app review. The first commit names only EXCITING; BAD and OKAY are
 * the plainest neutral levels below it that the question needs. Routes carry the name
 * ("journey_item_feedback_user_feedback/OKAY").
 */
enum class FeedbackLevel {
    BAD,
    OKAY,
    EXCITING,
}
