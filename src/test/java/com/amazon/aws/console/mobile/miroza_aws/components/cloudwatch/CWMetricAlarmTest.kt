package com.amazon.aws.console.mobile.miroza_aws.components.cloudwatch

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class CWMetricAlarmTest {
    @Test
    fun anAlarmWithoutQueriesAsksForItsOwnMetricWithTheOverrides() {
        val alarm = CWMetricAlarm(
            alarmName = "cpu-high",
            metricName = "CPUUtilization",
            namespace = "AWS/EC2",
            dimensions = listOf(CWDimension("InstanceId", "i-0abc")),
            period = 300,
            statistic = "Average",
        )

        val payload = alarm.toCWGetMetricDataRequestPayload("eu-west-1", "123456789012", "Maximum", 50, 60)

        assertEquals("123456789012", payload.awsAccountId)
        assertEquals("eu-west-1", payload.region)
        assertEquals(50, payload.maxDataPoints)
        val query = payload.metricDataQueries.single()
        assertEquals("id", query.id)
        assertEquals(true, query.returnData)
        val stat = query.metricStat!!
        assertEquals(60, stat.period)
        assertEquals("Maximum", stat.stat)
        assertEquals(CWMetric(listOf(CWDimension("InstanceId", "i-0abc")), "CPUUtilization", "AWS/EC2"), stat.metric)
    }

    @Test
    fun anAlarmOnMetricQueriesKeepsThemAndOnlyOverridesTheStatPeriod() {
        val math = CWMetricDataQuery(expression = "m1 * 2", id = "e1", period = 120, returnData = true)
        val base = CWMetricDataQuery(
            id = "m1",
            metricStat = CWMetricStat(CWMetric(metricName = "Errors", namespace = "AWS/Lambda"), 300, "Sum"),
            returnData = false,
        )
        val alarm = CWMetricAlarm(metrics = listOf(math, base), statistic = "Average")

        val payload = alarm.toCWGetMetricDataRequestPayload("us-east-1", "1", statisticOverride = "Maximum", periodOverride = 60)

        assertEquals(listOf("e1", "m1"), payload.metricDataQueries.map { it.id })
        assertNull(payload.metricDataQueries[0].metricStat)
        assertEquals(120, payload.metricDataQueries[0].period)
        assertEquals(60, payload.metricDataQueries[1].metricStat!!.period)
        assertEquals("Sum", payload.metricDataQueries[1].metricStat!!.stat)
        assertNull(payload.maxDataPoints)
    }
}
