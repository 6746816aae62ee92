package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.exploreRelated.model

import kotlinx.serialization.Serializable

/**
 * Response payload for list log groups for entity API
 */
@Serializable
data class ListLogGroupsForEntityResponse(
    val logGroupItems: List<LogGroupItem>,
)
