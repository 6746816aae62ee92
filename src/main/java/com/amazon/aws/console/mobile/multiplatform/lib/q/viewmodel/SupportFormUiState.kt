/*
 * Holds the immutable state of the support case form: the request context, the option lists it
 * offers, the entered field values, the form mode, API errors keyed by string, and the
 * case-creation status. Only intent and issue type must be given; the defaults describe an
 * editable, idle form with an active subscription and no options or errors loaded yet.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.viewmodel

import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.CreatingCaseStatus
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.QSupportCaseIntent
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.SeverityLevel
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.SupportApiError
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.SupportFormMode
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.SupportIssueType
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.SupportLevel
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.SupportService
import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.SupportCaseFormState

/**
 * UI state of the support case form.
 */
data class SupportFormUiState(
    val intent: QSupportCaseIntent,
    val issueType: SupportIssueType,
    val supportLevel: SupportLevel? = null,
    val activeSubscription: Boolean = true,
    val services: List<SupportService> = emptyList(),
    val severityLevels: List<SeverityLevel> = emptyList(),
    val formState: SupportCaseFormState = SupportCaseFormState(),
    val mode: SupportFormMode = SupportFormMode.Editable,
    val apiErrors: Map<String, SupportApiError> = emptyMap(),
    val creatingStatus: CreatingCaseStatus = CreatingCaseStatus.Idle
) {
    /**
     * Recomputed from creatingStatus on every read, so it can never disagree with it; true only
     * while the status is Creating, false for Idle and any other status.
     */
    val submitting: Boolean get() = creatingStatus is CreatingCaseStatus.Creating
}
