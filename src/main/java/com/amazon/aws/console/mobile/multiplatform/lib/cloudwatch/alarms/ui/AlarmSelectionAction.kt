/*
 * Binds a selection callback to one alarm as a no-argument function, so invoking it passes that
 * alarm to the callback.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui

import com.amazon.aws.console.mobile.miroza_aws.components.cloudwatch.CWMetricAlarm

internal class AlarmSelectionAction(
    private val onAlarmSelected: (CWMetricAlarm) -> Unit,
    private val alarm: CWMetricAlarm,
) : () -> Unit {
    override fun invoke() {
        onAlarmSelected(alarm)
    }
}
