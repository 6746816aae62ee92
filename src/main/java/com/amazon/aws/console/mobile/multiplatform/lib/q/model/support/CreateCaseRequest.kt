/*
 * Holds the fields for opening a support case: required codes, subject and body, with optional
 * attachment, prediction and conversation identifiers.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.model.support

import kotlinx.serialization.Serializable

/**
 * When decoding, a missing optional key takes its default: null, or "en" for language.
 */
@Serializable
data class CreateCaseRequest(
    val issueType: SupportIssueType,
    val serviceCode: String,
    val categoryCode: String,
    val severityCode: String,
    val subject: String,
    val communicationBody: String,
    val language: String = "en",
    val ccEmailAddresses: List<String>? = null,
    val attachmentSetId: String? = null,
    val ctiPredictionId: String? = null,
    val issueSummaryPredictionId: String? = null,
    val utteranceId: String? = null,
    val conversationId: String? = null
)
