/*
 * Immutable snapshot of a support case form: text fields start empty, service, category and
 * severity stay null until chosen, and attachments start with no names and no set.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui

import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.SeverityLevel
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.SupportService
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.SupportServiceCategory

/**
 * Being a data class, edits are made through copy, which keeps every unchanged field.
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
