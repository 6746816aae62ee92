package com.amazon.aws.console.mobile.miroza_aws.components

import kotlinx.serialization.Serializable

/**
 * Data class representing a metrics response.
 *
 * This class contains a list of metric responses.
 *
 * @property responses List of individual metric responses
 */
@Serializable
data class MetricsResponse(
    val responses: List<MetricResponse>,
)
