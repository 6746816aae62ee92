package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.DescribeAlarmsRequest
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.KMPCWMetricAlarm
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.KMPCWMetricDataQuery
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.KMPCWGetMetricDataRequestPayload
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Rules the alarm list and alarm details jobs rest on: the requests they send. */
class CloudWatchAlarmRulesTest {

    @Test
    fun alarmListRequestUsesTheServiceKeysAndLeavesUnsetFiltersOut() {
        // The repository asks for both alarm types, sorted by last state change.
        val request = DescribeAlarmsRequest(
            alarmTypes = listOf("MetricAlarm", "CompositeAlarm"),
            stateValue = "ALARM",
            maxRecords = 50,
            sortBy = "StateUpdatedTimestamp",
        )
        val json = Json { explicitNulls = false }
        val keys = json.encodeToJsonElement(DescribeAlarmsRequest.serializer(), request).jsonObject.keys
        assertEquals(setOf("AlarmTypes", "StateValue", "MaxRecords", "SortBy"), keys)
    }

    @Test(expected = IllegalArgumentException::class)
    fun alarmListRejectsAPageSizeOver100() {
        DescribeAlarmsRequest(maxRecords = 101)
    }

    @Test
    fun metricGraphQueryTakesThePeriodAndStatisticOverrides() {
        val alarm = KMPCWMetricAlarm(
            alarmName = "cpu-high",
            metricName = "CPUUtilization",
            namespace = "AWS/EC2",
            period = 300,
            statistic = "Average",
        )
        val payload: KMPCWGetMetricDataRequestPayload =
            alarm.toCWGetMetricDataRequestPayload(1_000L, 4_600L, statisticOverride = "Maximum", periodOverride = 60)

        assertEquals(1_000L, payload.startTime)
        assertEquals(4_600L, payload.endTime)
        val query = payload.metricDataQueries.single()
        assertTrue(query.returnData == true)
        assertEquals(60, query.metricStat!!.period)
        assertEquals("Maximum", query.metricStat!!.stat)
        assertEquals("CPUUtilization", query.metricStat!!.metric.metricName)

        // Without overrides the alarm's own period and statistic are used.
        val own = alarm.toCWGetMetricDataRequestPayload(1_000L, 4_600L).metricDataQueries.single().metricStat!!
        assertEquals(300, own.period)
        assertEquals("Average", own.stat)
    }

    @Test
    fun metricMathAlarmSendsItsOwnQueries() {
        val alarm = KMPCWMetricAlarm(
            alarmName = "errors-ratio",
            metrics = listOf(
                KMPCWMetricDataQuery(id = "e1", expression = "m1 / m2 * 100", returnData = true),
                KMPCWMetricDataQuery(id = "m1", returnData = false),
            ),
        )
        val queries = alarm.toCWGetMetricDataRequestPayload(0L, 60L, statisticOverride = "Sum").metricDataQueries
        assertEquals(listOf("e1", "m1"), queries.map { it.id })
        assertEquals("m1 / m2 * 100", queries[0].expression)
        assertFalse(queries[1].returnData == true)
        assertNull(queries[1].metricStat)
    }
}
