/*
 * Serializable response wrapping a required, non-null list of LogGroupField entries.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logGroups.model

import kotlinx.serialization.Serializable

@Serializable
data class GetLogGroupFieldsResponse(
    val logGroupFields: List<LogGroupField>
)
