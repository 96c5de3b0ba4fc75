/*
 * Names three feedback-related destinations; their ordinals follow the declaration order shown.
 */
package app.feedback.compose;

public enum FeedbackDestination {
    NonOptinersPoll,
    FeedbackLevel,
    Settings
}
