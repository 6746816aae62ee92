package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.exploreRelated.model

import kotlinx.serialization.Serializable

/**
 * Request payload for list log groups for entity API
 */
@Serializable
data class ListLogGroupsForEntityRequest(
    val keyAttributes: KeyAttributes,
)
