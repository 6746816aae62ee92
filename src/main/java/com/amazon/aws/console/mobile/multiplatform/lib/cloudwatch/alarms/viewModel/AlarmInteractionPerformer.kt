/*
 * Turns chart and list events into calls on the CloudWatch alarm view model. Most chart callbacks
 * fall back to the listener's default behaviour through super. Tooltip names are null, and the
 * time range, period, statistic and target callbacks do nothing. onActionTriggered is the one
 * place that acts: it picks a branch by the action's runtime type, logs a tap metric where the
 * branch has one, and then calls the matching model handler.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel

import app.action.ChainedAction
import app.list.Target
import app.list.ListItem
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMATapName
import com.amazon.aws.console.mobile.miroza_aws.actions.CopyAction
import com.amazon.aws.console.mobile.miroza_aws.actions.FullModalAction
import com.amazon.aws.console.mobile.miroza_aws.actions.ModalAction
import com.amazon.aws.console.mobile.miroza_aws.actions.OpenUrlAction
import com.amazon.aws.console.mobile.miroza_aws.components.ChartBarComponent
import com.amazon.aws.console.mobile.miroza_aws.components.ChartMetricComponent
import com.amazon.aws.console.mobile.miroza_aws.components.ChartStackBarComponent
import com.amazon.aws.console.mobile.miroza_aws.components.MetricsPayload
import miroza.ext.ChartEventListener

class AlarmInteractionPerformer(private val model: CloudWatchAlarmViewModel) : ChartEventListener {

    override fun onMetricsSelected(metrics: List<*>?, name: String?) {
        super.onMetricsSelected(metrics, name)
    }

    override fun onAlarmsSelected(alarms: String, chartIdentifier: String, name: String) {
        super.onAlarmsSelected(alarms, chartIdentifier, name)
    }

    override fun onChartSelected(chartComponent: ChartBarComponent, stateKey: String){
        super.onChartSelected(chartComponent, stateKey)
    }

    override fun onChartSelected(chartComponent: ChartMetricComponent, stateKey: String){
        super.onChartSelected(chartComponent, stateKey)
    }
    override fun getTooltipServiceName(): String? {
        return null
    }

    override fun getTooltipPageName(): String? {
        return null
    }

    override fun onTimeRangeChanged() {
    }

    override fun onPeriodChanged() {
    }

    override fun onStatisticChanged() {
    }

    override fun onChartSelected(chartComponent: ChartStackBarComponent, stateKey: String){
        super.onChartSelected(chartComponent, stateKey)
    }

    override fun onTargetSelected(target: Target) {
    }

    override fun onActionTriggered(
        action: ChainedAction?,
        id: String?,
        item: ListItem?,
    ) {
        // Branches are checked in this order, and at most one runs; an action of any other type is
        // ignored.
        if (action is FullModalAction) {
            model.logCountlyTapMetric(ACMATapName.CW_ALARM_MODIFY)
            // The metric is logged even when the modal hook is null; in that case no modal opens
            // and no refresh callback is registered.
            model.openCloudWatchAlarmModifyModal?.invoke { refreshAlarms(model) }
        } else if (action is ModalAction){
            // Only a modal action with this exact title opens the related logs sheet; any other
            // title does nothing and logs no metric.
            if (action.title == "related_logs_settings") {
                model.showRelatedLogsSettingsSheet()
            }
        } else if (action is CopyAction) {
            model.logCountlyTapMetric(ACMATapName.CW_ALARM_SHARE)
            model.handleShareAlarmArn()
        } else if (action is OpenUrlAction) {
            model.logCountlyTapMetric(ACMATapName.CW_ALARM_MORE)
            // The deselect hook runs, if it is set, before the alarm is opened in the browser.
            model.onDeselectText?.invoke()
            model.handleOpenAlarmInBrowser()
        }
    }

    override fun onDataChanged(key: String, value: Any?) {
        super.onDataChanged(key, value)
    }
    override fun logMetric(driver: ListItem, action: String, name: String){
        super.logMetric(driver, action, name)
    }

    companion object {
        /**
         * Takes the model explicitly so the lambda passed to the modify modal only needs to close
         * over the model.
         */
        private fun refreshAlarms(model: CloudWatchAlarmViewModel) {
            model.refreshAlarmData()
        }
    }
    }
