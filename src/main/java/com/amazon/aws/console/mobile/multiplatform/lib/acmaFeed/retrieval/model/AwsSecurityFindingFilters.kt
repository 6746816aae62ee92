/*
 * Groups three required StringFilter lists, serialized under the WorkflowStatus, RecordState and
 * SeverityLabel keys.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A list may be empty, but decoding fails if any of the three keys is missing.
 */
@Serializable
internal data class AwsSecurityFindingFilters(
    @SerialName("WorkflowStatus") val workflowStatus: List<StringFilter>,
    @SerialName("RecordState") val recordState: List<StringFilter>,
    @SerialName("SeverityLabel") val severityLabel: List<StringFilter>,
)
