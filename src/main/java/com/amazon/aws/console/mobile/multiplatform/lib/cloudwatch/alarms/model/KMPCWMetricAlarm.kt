/*
 * Models a CloudWatch metric alarm as a serializable record whose fields are all optional, and
 * turns it into a GetMetricData request payload for a given time window. If the alarm carries a
 * metrics list, each query is copied with an optional period override. Otherwise a single query is
 * built from the alarm's own metric fields.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model

import kotlinx.serialization.Serializable

@Serializable
data class KMPCWMetricAlarm(
    val actionsEnabled: Boolean? = null,
    val alarmActions: List<String>? = null,
    val alarmArn: String? = null,
    val alarmConfigurationUpdatedTimestamp: String? = null,
    val alarmDescription: String? = null,
    val alarmName: String? = null,
    val alarmRule: String? = null,
    val comparisonOperator: String? = null,
    val datapointsToAlarm: Int? = null,
    val dimensions: List<KMPCWDimension>? = null,
    val evaluateLowSampleCountPercentile: String? = null,
    val evaluationPeriods: Int? = null,
    val extendedStatistic: String? = null,
    val insufficientDataActions: List<String>? = null,
    val metricName: String? = null,
    val metrics: List<KMPCWMetricDataQuery>? = null,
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
    val unit: String? = null,
) {
    /**
     * The time bounds pass through unchanged, and maxDatapoints becomes the payload's
     * maxDataPoints in both branches.
     */
    fun toCWGetMetricDataRequestPayload(
        startTime: Long,
        endTime: Long,
        statisticOverride: String? = null,
        maxDatapoints: Int? = null,
        periodOverride: Int? = null,
    ): KMPCWGetMetricDataRequestPayload {
        // This branch ignores statisticOverride and the alarm's top-level metricName, dimensions,
        // statistic and unit.
        if (metrics != null) {
            val mappedQueries =
                metrics.map {
                    // Only metricStat.period takes the override; the query's own period is copied
                    // as is. For example, with an override of 60 and a stat period of 300 the
                    // result is 60, and with no override it stays 300. A query without a
                    // metricStat keeps a null one.
                    KMPCWMetricDataQuery(
                        expression = it.expression,
                        id = it.id,
                        label = it.label,
                        metricStat = it.metricStat?.copy(period = periodOverride ?: it.metricStat.period),
                        period = it.period,
                        returnData = it.returnData,
                    )
                }

            return KMPCWGetMetricDataRequestPayload(
                endTime = endTime,
                metricDataQueries = mappedQueries,
                startTime = startTime,
                maxDataPoints = maxDatapoints,
            )
        }

        val metric =
            KMPCWMetric(
                dimensions = dimensions,
                metricName = metricName ?: "",
                namespace = namespace,
            )

        // Precedence is override, then the alarm's value, then a fallback: period 300 with
        // override 60 gives 60, and both null gives 1.
        val kmpMetricStat =
            KMPCWMetricStat(
                metric = metric,
                period = periodOverride ?: period ?: 1,
                stat = statisticOverride ?: statistic ?: "",
                unit = unit,
            )

        // The fixed id is enough because this payload holds only one query, and returnData true
        // asks for its series in the response.
        val kmpMetricDataQuery =
            KMPCWMetricDataQuery(
                id = "id",
                metricStat = kmpMetricStat,
                returnData = true,
            )

        return KMPCWGetMetricDataRequestPayload(
            endTime = endTime,
            metricDataQueries = listOf(kmpMetricDataQuery),
            startTime = startTime,
            maxDataPoints = maxDatapoints,
        )
    }
}
