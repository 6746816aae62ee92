/*
 * Names the ways an alarm request can fail; a when over this sealed class can cover all three
 * cases.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model

sealed class CloudWatchAlarmError {
    /**
     * Only this case carries text; the two objects carry no data.
     */
    data class ApiError(val message: String) : CloudWatchAlarmError()
    data object LogSummarizationNotAvailableInRegion : CloudWatchAlarmError()
    data object NoLogGroupsDetected : CloudWatchAlarmError()
}
