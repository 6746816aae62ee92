package com.amazon.aws.console.mobile.multiplatform.lib.q.model.support

import kotlinx.serialization.Serializable

/**
 * Represents a support service category
 */
@Serializable
data class SupportServiceCategory(
    val code: String,
    val name: String,
    val issueType: SupportIssueType,
)
