package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.exploreRelated.model

import kotlinx.serialization.Serializable

/**
 * Response payload for list entities for metric API
 */
@Serializable
data class ListEntitiesForMetricResponse(
    val Entities: List<Entity>,
)
