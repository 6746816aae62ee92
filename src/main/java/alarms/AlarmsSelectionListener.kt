package alarms

import com.amazon.aws.console.mobile.miroza_aws.components.cloudwatch.CWMetricAlarm

/**
 * Callbacks a host of alarm content receives: an alarm was picked (open its page), and the
 * content's refreshing state changed. Declared nowhere; written from its implementer,
 * ServicesContainerFragment.
 */
interface AlarmsSelectionListener {
    fun openMetricAlarm(metricAlarm: CWMetricAlarm)

    fun onRefreshingChanged(isRefreshing: Boolean)
}
