package com.amazon.aws.console.mobile.multiplatform.lib.q.model.support

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Model representing an AWS Support case details.
 */
@Serializable
data class CaseDetails(
    @SerialName("__type")
    val type: String? = null,
    val caseId: String,
    val displayId: String,
    val subject: String,
    val status: String,
    val issueType: SupportIssueType,
    val serviceCode: String,
    val categoryCode: String,
    val severityCode: String,
    val submittedBy: String,
    val timeCreated: String,
    val language: String,
    val ccEmailAddresses: List<String> = emptyList(),
)
