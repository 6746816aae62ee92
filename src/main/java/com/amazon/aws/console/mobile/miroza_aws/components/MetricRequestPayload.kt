/*
 * Serializable metric request body: optional statistic, unit and metric, plus a required time
 * window and period.
 */
package com.amazon.aws.console.mobile.miroza_aws.components

import kotlinx.serialization.Serializable

@Serializable
data class MetricRequestPayload (
    val statistic : String? = null,
    val unit : String? = null,
    val metric: MetricData? = null,
    val startTime: Long,
    val stopTime: Long,
    val period: Int) {
        /**
         * Copies statistic, unit and metric from the payload, keeping any nulls, then adds the
         * caller's window and period.
         */
        constructor(payload: MetricsPayload, startTime: Long, stopTime:Long, period: Int) : this(
            payload.statistic,
            payload.unit,
            payload.metric,
            startTime,
            stopTime,
            period)
}
