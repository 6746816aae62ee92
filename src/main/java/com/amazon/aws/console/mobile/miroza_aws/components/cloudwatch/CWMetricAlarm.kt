/*
 * Holds a CloudWatch metric alarm's fields, all nullable and defaulting to null, so partial
 * serialized data still decodes. Its one method turns the alarm into a GetMetricData request
 * payload for a given region and account, either by copying the alarm's own metric queries or by
 * building one query from its single-metric fields.
 */
package com.amazon.aws.console.mobile.miroza_aws.components.cloudwatch

import kotlinx.serialization.Serializable

// CloudWatch metric alarm configuration

@Serializable
data class CWMetricAlarm(
    val actionsEnabled: Boolean? = null,
    val alarmActions: List<String>? = null,
    val alarmArn: String? = null,
    val alarmConfigurationUpdatedTimestamp: String? = null,
    val alarmDescription: String? = null,
    val alarmName: String? = null,
    val alarmRule: String? = null,
    val comparisonOperator: String? = null,
    val datapointsToAlarm: Int? = null,
    val dimensions: List<CWDimension>? = null,
    val evaluateLowSampleCountPercentile: String? = null,
    val evaluationPeriods: Int? = null,
    val extendedStatistic: String? = null,
    val insufficientDataActions: List<String>? = null,
    val metricName: String? = null,
    val metrics: List<CWMetricDataQuery>? = null,
    val namespace: String? = null,
    val okActions: List<String>? = null,
    val period: Int? = null,
    val stateReason: String? = null,
    val stateReasonData: String? = null,
    val stateUpdatedTimestamp: String? = null,
    val stateValue: String? = null,
    val statistic: String? = null,
    val threshold: Float? = null,
    val treatMissingData: String? = null,
    val unit: String? = null
) {
    // Uses the alarm's metric queries when present, otherwise a single query built from the alarm's own metric
    fun toCWGetMetricDataRequestPayload(
        region: String,
        accountId: String,
        statisticOverride: String? = null,
        maxDatapointsLimit: Int? = null,
        periodOverride: Int? = null
    ): CWGetMetricDataRequestPayload {
        // When metrics is non-null, each query is copied as is, except that periodOverride
        // replaces only metricStat's period; statisticOverride is ignored here, the query-level
        // period stays unchanged, and an expression-only query without a metricStat gets none. An
        // empty metrics list gives no queries rather than the fallback. In the fallback, period
        // 300 with no override gives 300, and no period at all gives 1; a missing statistic or
        // metricName becomes an empty string.
        val queries = metrics?.map { mq ->
            CWMetricDataQuery(
                expression = mq.expression,
                id = mq.id,
                label = mq.label,
                metricStat = mq.metricStat?.copy(
                    period = periodOverride ?: mq.metricStat.period
                ),
                period = mq.period,
                returnData = mq.returnData
            )
        } ?: listOf(
            CWMetricDataQuery(
                id = "id",
                metricStat = CWMetricStat(
                    metric = CWMetric(
                        dimensions = dimensions,
                        metricName = metricName ?: "",
                        namespace = namespace
                    ),
                    period = periodOverride ?: period ?: 1,
                    stat = statisticOverride ?: statistic ?: "",
                    unit = unit
                ),
                returnData = true
            )
        )
        // A null maxDatapointsLimit is passed on as a null maxDataPoints.
        return CWGetMetricDataRequestPayload(
            awsAccountId = accountId,
            metricDataQueries = queries,
            region = region,
            maxDataPoints = maxDatapointsLimit
        )
    }
}
