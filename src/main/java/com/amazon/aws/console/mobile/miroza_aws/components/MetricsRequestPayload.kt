package com.amazon.aws.console.mobile.miroza_aws.components

import kotlinx.serialization.Serializable

/**
 * Data class representing the root payload for metric requests.
 *
 * It contains a list of individual metric request payloads.
 *
 * @property metricRequests List of individual metric requests
 */
@Serializable
data class MetricsRequestPayload(
    val metricRequests: List<MetricRequestPayload>
) {
    /**
     * Secondary constructor for convenience when requesting a single metric.
     *
     * @param payload The single metric request payload to wrap in a list
     */
    constructor(payload: MetricRequestPayload) : this(listOf(payload))
}
