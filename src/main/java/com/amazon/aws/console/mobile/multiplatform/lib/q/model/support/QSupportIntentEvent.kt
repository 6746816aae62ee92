package com.amazon.aws.console.mobile.multiplatform.lib.q.model.support

import kotlinx.serialization.Serializable

/**
 * Serialized support-case intent; every field is wrapped in a [QSupportIntentString].
 */
@Serializable
data class QSupportIntentEvent(
    val utteranceId: QSupportIntentString,
    val conversationId: QSupportIntentString,
    val service: QSupportIntentString,
    val subject: QSupportIntentString,
    val issueSummaryPredictionId: QSupportIntentString,
    val description: QSupportIntentString,
    val ctiPredictionId: QSupportIntentString,
    val category: QSupportIntentString,
    val caseType: QSupportIntentString,
) {
    /**
     * If fromCode returns null for caseType, the issue type becomes CUSTOMER_SERVICE. For example,
     * service "" with category "billing" yields null for both serviceCode and categoryCode. The
     * description is always passed through stripCustomerPrefix.
     */
    fun toDomain(): QSupportCaseIntent = QSupportCaseIntent(
        utteranceId = utteranceId.string,
        conversationId = conversationId.string,
        issueType = SupportIssueType.fromCode(caseType.string)
            ?: SupportIssueType.CUSTOMER_SERVICE,
        serviceCode = service.string.takeIf { it.isNotEmpty() },
        // A category is only kept when a service is given as well.
        categoryCode = category.string.takeIf { it.isNotEmpty() && service.string.isNotEmpty() },
        subject = subject.string.takeIf { it.isNotEmpty() },
        communicationBody = QSupportCaseIntentKt.stripCustomerPrefix(description.string),
        ctiPredictionId = ctiPredictionId.string.takeIf { it.isNotEmpty() },
        issueSummaryPredictionId = issueSummaryPredictionId.string.takeIf { it.isNotEmpty() },
    )
}
