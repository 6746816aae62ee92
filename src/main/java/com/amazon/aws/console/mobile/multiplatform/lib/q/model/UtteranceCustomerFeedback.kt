/*
 * Holds feedback on one utterance: the chosen feedback types, which start as an empty list, and
 * optional free-text feedback.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.model

import com.amazon.aws.console.mobile.multiplatform.lib.q.model.enums.UtteranceFeedbackType

data class UtteranceCustomerFeedback(
    val utterance: Utterance,
    var feedbackTypeList: List<UtteranceFeedbackType> = listOf(),
    var additionalFeedback: String? = null,
)
