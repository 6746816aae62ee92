/*
 * Serializable result page holding log groups and a paging token; both default to null when the
 * input omits them.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logGroups.model

import kotlinx.serialization.Serializable

@Serializable
data class DescribeLogGroupsResponse(
    val logGroups: List<LogGroup>? = null,
    val nextToken: String? = null,
)
