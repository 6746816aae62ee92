package app.a2ui

import app.a2ui.TrackEvent

/**
 * Defaults describe an untouched form: no rating, empty comment, nothing submitted.
 */
internal data class FeedbackState(
    val rating: TrackEvent.Feedback.Polarity? = null,
    val comment: String = "",
    val commentSubmitted: Boolean = false,
)
