package app.feedback.model

/** A banner over the feedback form (`app.feedback.compose.FeedbackFormContent`): its text. */
class BannerItem(val text: String)
