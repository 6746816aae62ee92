/*
 * Holds a feedback rating, the comment text, and whether the comment was submitted.
 */
package app.a2ui

internal data class FeedbackState(
    val rating: Polarity? = null,
    val comment: String = "",
    val commentSubmitted: Boolean = false,
)
