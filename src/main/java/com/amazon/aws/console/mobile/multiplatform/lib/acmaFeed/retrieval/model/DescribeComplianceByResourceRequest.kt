/*
 * Serializable request body listing compliance types to match and a result limit.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Neither field has a default, so callers must supply both.
 */
@Serializable
data class DescribeComplianceByResourceRequest(
    @SerialName("ComplianceTypes") val complianceTypes: List<String>,
    @SerialName("Limit") val limit: Int,
)
