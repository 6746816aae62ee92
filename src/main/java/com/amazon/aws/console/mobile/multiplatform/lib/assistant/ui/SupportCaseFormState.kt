package com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui

import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.QSupportCaseIntent
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.QSupportCaseIntentKt
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.SeverityLevel
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.SupportService
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.SupportServiceCategory

/**
 * Empty strings mean nothing has been typed yet. Null picks mean no service, category or severity
 * has been chosen.
 */
data class SupportCaseFormState(
    val description: String = "",
    val subject: String = "",
    val service: SupportService? = null,
    val category: SupportServiceCategory? = null,
    val severity: SeverityLevel? = null,
    val additionalContacts: String = "",
    val attachmentNames: List<String> = emptyList(),
    val attachmentSetId: String? = null,
    val attachmentSetExpiryTime: String? = null,
)

/**
 * The form as the assistant's support intent fills it in: its subject, its body without the
 * leading "Customer:" and the service and category whose codes it predicted, looked up in the
 * given lists (null while they are not loaded or when a code is not among them). Severity is left
 * for the user to pick.
 */
fun QSupportCaseIntent.toFormState(
    services: List<SupportService>,
    severityLevels: List<SeverityLevel>,
): SupportCaseFormState {
    val service = services.firstOrNull { it.code == serviceCode }
    return SupportCaseFormState(
        description = QSupportCaseIntentKt.stripCustomerPrefix(communicationBody),
        subject = subject.orEmpty(),
        service = service,
        category = service?.categories?.firstOrNull { it.code == categoryCode },
        severity = null,
    )
}
