/*
 * Decodes an alarm list; an absent response field becomes null instead of failing.
 */
package com.amazon.aws.console.mobile.miroza_aws.components.cloudwatch

import kotlinx.serialization.Serializable

@Serializable
data class CWDescribeAlarmsResponse(
    val response: List<CWMetricAlarm>? = null
)
