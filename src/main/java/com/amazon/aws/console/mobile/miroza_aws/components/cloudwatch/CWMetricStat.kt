package com.amazon.aws.console.mobile.miroza_aws.components.cloudwatch

import kotlinx.serialization.Serializable

/**
 * Represents CloudWatch metric statistics configuration.
 *
 * Structure:
 * - metric: The metric to retrieve
 * - period: Aggregation period
 * - stat: Statistic type
 * - unit: Optional unit
 */
@Serializable
data class CWMetricStat(
    val metric: CWMetric,
    val period: Int,
    val stat: String,
    val unit: String? = null
)
