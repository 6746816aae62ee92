/*
 * Holds an in-memory list of metric alarms and returns it from getAlarms after three filters
 * applied in order: state by type, name by search term, then ARN. setMockData swaps the list and
 * setShouldError makes getAlarms throw, so both change what every later getAlarms call returns.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.preview

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.CloudWatchAlarmsType
import com.amazon.aws.console.mobile.miroza_aws.components.cloudwatch.CWMetricAlarm

/**
 * Preview repository.
 * Provides configurable mock data for different preview scenarios.
 */
class PreviewRepository {

    /**
     * Starts as the three default alarms and is replaced as a whole by setMockData.
     */
    private var mockAlarms: List<CWMetricAlarm> = createDefaultMockAlarms()

    /**
     * Makes getAlarms fail when set
     */
    private var shouldError: Boolean = false

    /**
     * Gives one alarm for each of the states ALARM, OK and INSUFFICIENT_DATA, so each non-All type
     * filter keeps exactly one default alarm.
     */
    private fun createDefaultMockAlarms(): List<CWMetricAlarm> {
        return listOf(
            // Alarm in ALARM state
            CWMetricAlarm(
                alarmName = "High CPU Usage",
                stateReason = "Threshold Crossed: CPU usage is above 80%",
                stateUpdatedTimestamp = "2025-01-15T10:30:00Z",
                stateValue = "ALARM"
            ),
            // Alarm in OK state
            CWMetricAlarm(
                alarmName = "Low Disk Space",
                stateReason = "Threshold OK: Disk usage is normal",
                stateUpdatedTimestamp = "2025-01-15T10:25:00Z",
                stateValue = "OK"
            ),
            // Alarm with Insufficient Data state
            CWMetricAlarm(
                alarmName = "Network Latency",
                stateReason = "Insufficient Data: Not enough data points",
                stateUpdatedTimestamp = "2025-01-15T10:20:00Z",
                stateValue = "INSUFFICIENT_DATA"
            )
        )
    }

    suspend fun getAlarms(
        type: CloudWatchAlarmsType,
        arnFilter: String?,
        searchTerm: String?
    ): List<CWMetricAlarm> {
        // Checked before any filtering, so while the flag is set no arguments are looked at and
        // every call throws.
        if (shouldError) {
            throw Exception("Mock error for preview")
        }

        // Apply type filter
        val typeFilteredAlarms = when (type) {
            // All keeps the list as is; the other branches keep only alarms whose stateValue
            // equals the exact uppercase string.
            CloudWatchAlarmsType.All -> mockAlarms
            CloudWatchAlarmsType.InAlarm -> mockAlarms.filter { it.stateValue == "ALARM" }
            CloudWatchAlarmsType.OK -> mockAlarms.filter { it.stateValue == "OK" }
            CloudWatchAlarmsType.Insufficient -> mockAlarms.filter { it.stateValue == "INSUFFICIENT_DATA" }
        }

        // Apply search term filter (case insensitive search by name)
        val searchFilteredAlarms = typeFilteredAlarms.filter { alarm ->
            if (searchTerm.isNullOrBlank()) {
                true
            } else {
                // A null or blank term keeps every alarm; otherwise a null name never matches, and
                // "cpu" matches "High CPU Usage".
                alarm.alarmName?.contains(searchTerm, ignoreCase = true) == true
            }
        }

        // Apply ARN filter (case sensitive)
        val finalFilteredAlarms = searchFilteredAlarms.filter { alarm ->
            if (arnFilter.isNullOrBlank()) {
                true
            } else {
                // Unlike the name search, this substring match is case-sensitive, and an alarm
                // with a null ARN is dropped whenever a filter is given.
                alarm.alarmArn?.contains(arnFilter, ignoreCase = false) == true
            }
        }

        return finalFilteredAlarms
    }

    fun setMockData(mockAlarms: List<CWMetricAlarm>) {
        this.mockAlarms = mockAlarms
    }

    fun setShouldError(shouldError: Boolean) {
        this.shouldError = shouldError
    }
}
