/*
 * Serializable request naming a support issue type, with language defaulting to "en".
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.model.support

import kotlinx.serialization.Serializable

@Serializable
data class DescribeServicesRequest(
    val issueType: SupportIssueType,
    val language: String = "en",
)
