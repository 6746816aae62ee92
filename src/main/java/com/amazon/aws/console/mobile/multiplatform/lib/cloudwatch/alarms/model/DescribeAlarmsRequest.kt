/*
 * Holds the optional filters and paging fields of a CloudWatch DescribeAlarms request, serialized
 * with kotlinx.serialization under the PascalCase keys set by each SerialName.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DescribeAlarmsRequest(
    @SerialName("AlarmNamePrefix") val alarmNamePrefix: String? = null,
    @SerialName("AlarmNames") val alarmNames: List<String>? = null,
    @SerialName("AlarmTypes") val alarmTypes: List<String>? = null,
    @SerialName("ChildrenOfAlarmName") val childrenOfAlarmName: String? = null,
    @SerialName("ParentsOfAlarmName") val parentsOfAlarmName: String? = null,
    @SerialName("StateValue") val stateValue: String? = null,
    @SerialName("MaxRecords") val maxRecords: Int? = null,
    @SerialName("NextToken") val nextToken: String? = null,
    @SerialName("SortBy") val sortBy: String? = null,
) {
    init {
        // A null maxRecords skips the check. Any other value outside 1..100, such as 0 or 101,
        // makes construction throw IllegalArgumentException.
        maxRecords?.let {
            require(it in 1..100) { "maxRecords must be between 1 and 100" }
        }
    }
}
