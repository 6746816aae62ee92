package app.cloudwatch2

import com.amazon.aws.console.mobile.miroza_aws.components.cloudwatch.CWMetricAlarm
import com.amazon.aws.console.mobile.miroza_aws.components.cloudwatch.CWMetricDataQuery
import org.junit.Assert.assertEquals
import org.junit.Test

class AlarmUtilsTest {
    @Test
    fun durationsUseTheLargestWholeUnit() {
        assertEquals("1 day", AlarmUtils.formatDuration(90000))
        assertEquals("1 day", AlarmUtils.formatDuration(86400))
        assertEquals("2 hours", AlarmUtils.formatDuration(7200))
        assertEquals("1 week", AlarmUtils.formatDuration(604800))
        assertEquals("5 minutes", AlarmUtils.formatDuration(300))
        assertEquals("45 seconds", AlarmUtils.formatDuration(45))
    }

    @Test
    fun operatorsBecomeSymbolsAndUnknownOnesStay() {
        assertEquals(">=", AlarmUtils.toComparisonSymbol("GreaterThanOrEqualToThreshold"))
        assertEquals("<=", AlarmUtils.toComparisonSymbol("LessThanOrEqualToThreshold"))
        assertEquals("is outside the band", AlarmUtils.toComparisonSymbol("LessThanLowerOrGreaterThanUpperThreshold"))
        assertEquals("Other", AlarmUtils.toComparisonSymbol("Other"))
    }

    @Test
    fun theBandWidthIsReadFromTheFirstExpression() {
        val alarm = CWMetricAlarm(
            alarmName = "band",
            metrics = listOf(
                CWMetricDataQuery(id = "m1"),
                CWMetricDataQuery(expression = "ANOMALY_DETECTION_BAND(m1, 2)", id = "ad1"),
            ),
        )
        assertEquals("2", AlarmUtils.extractThresholdFromExpression(alarm))
        assertEquals(null, AlarmUtils.extractThresholdFromExpression(CWMetricAlarm(alarmName = "plain")))
    }
}
