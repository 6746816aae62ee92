package com.amazon.aws.console.mobile.multiplatform.lib.q.model.support

import kotlinx.serialization.Serializable

/**
 * Nullable fields have no defaults, so serialized input must still carry each key, even as null.
 */
@Serializable
data class QSupportCaseIntent(
    val utteranceId: String,
    val conversationId: String,
    val issueType: SupportIssueType,
    val serviceCode: String?,
    val categoryCode: String?,
    val subject: String?,
    val communicationBody: String,
    val ctiPredictionId: String?,
    val issueSummaryPredictionId: String?
) {

    /**
     * True if the prediction lacks a service code, a category code or a communication body.
     */
    fun isPredictionPartial(): Boolean {
        // A blank but non-empty body counts as complete; only null codes or an empty body make the
        // prediction partial.
        return serviceCode == null || categoryCode == null || communicationBody.isEmpty()
    }
}
