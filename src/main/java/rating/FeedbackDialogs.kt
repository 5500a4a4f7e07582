package rating

/**
 * The feedback screens under the names FeedbackActivity's navigator (CallbackDispatcher) shows
 * them by: the prompt, the form after a negative answer, and the thanks after the form is sent.
 */
typealias FeedbackPromptDialog = app.feedback.FeedbackRequestFragment
typealias FeedbackFormDialog = app.feedback.FeedbackSendFragment
typealias FeedbackThanksDialog = app.feedback.FeedbackThanksFragment
