/*
 * Supplies a chart event listener whose callbacks all do nothing, so chart components can be given
 * a listener with no real interaction handling behind it. Several handlers call getClass() on some
 * of their arguments, which throws NullPointerException when that argument is null; this makes
 * those parameters non-null, and only those. The two tooltip name getters return null.
 * findNextAction and onDataChanged fall through to the interface's default methods.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.preview;

import com.amazon.aws.console.mobile.miroza_aws.components.ChartBarComponent;
import com.amazon.aws.console.mobile.miroza_aws.components.ChartMetricComponent;
import com.amazon.aws.console.mobile.miroza_aws.components.ChartStackBarComponent;

import app.action.ChainedAction;
import app.list.Target;
import app.list.ListItem;
import miroza.ext.ChartEventListener;

import java.util.List;

/**
 * Has no fields, so an instance carries no state from one callback to the next.
 */
final class DummyAWSInteractionPerformer implements ChartEventListener {
    public DummyAWSInteractionPerformer() {
    }

    @Override
    public ChainedAction findNextAction(ChainedAction action) {
        return ChartEventListener.super.findNextAction(action);
    }

    /**
     * Returns null, as does getTooltipServiceName, so any caller reading a tooltip page or service
     * name from this listener must handle a missing value.
     */
    @Override // miroza.ext.ChartEventListener
    public String getTooltipPageName() {
        return null;
    }

    @Override // miroza.ext.ChartEventListener
    public String getTooltipServiceName() {
        return null;
    }

    @Override // miroza.ext.ChartEventListener
    public void onActionTriggered(ChainedAction action, String eventName, ListItem listItem) {
    }

    /**
     * Only menuPlacement and eventName are checked through getClass(); a null alarmName passes
     * without error.
     */
    @Override // miroza.ext.ChartEventListener
    public void onAlarmsSelected(String menuPlacement, String eventName, String alarmName) {
        menuPlacement.getClass();
        eventName.getClass();
    }

    @Override // miroza.ext.ChartEventListener
    public void onChartSelected(ChartBarComponent chartBarComponent, String placement) {
        chartBarComponent.getClass();
        placement.getClass();
    }

    @Override
    public void onDataChanged(String key, Object value) {
        ChartEventListener.super.onDataChanged(key, value);
    }

    @Override // miroza.ext.ChartEventListener
    public void onMetricsSelected(List metrics, String menuPlacement) {
        metrics.getClass();
        menuPlacement.getClass();
    }

    @Override // miroza.ext.ChartEventListener
    public void onTargetSelected(Target target) {
        target.getClass();
    }

    /**
     * listItem and eventName must be non-null; menuPlacement is not checked and may be null.
     */
    @Override // miroza.ext.ChartEventListener
    public void logMetric(ListItem listItem, String eventName, String menuPlacement) {
        listItem.getClass();
        eventName.getClass();
    }

    @Override // miroza.ext.ChartEventListener
    public void onChartSelected(ChartMetricComponent chartMetricComponent, String menuPlacement) {
        chartMetricComponent.getClass();
        menuPlacement.getClass();
    }

    /**
     * Period, statistic and time range changes are ignored; these three take no parameters, so
     * nothing is checked.
     */
    @Override // miroza.ext.ChartEventListener
    public void onPeriodChanged() {
    }

    @Override // miroza.ext.ChartEventListener
    public void onStatisticChanged() {
    }

    @Override // miroza.ext.ChartEventListener
    public void onTimeRangeChanged() {
    }

    @Override // miroza.ext.ChartEventListener
    public void onChartSelected(ChartStackBarComponent chartStackBarComponent, String menuPlacement) {
        chartStackBarComponent.getClass();
        menuPlacement.getClass();
    }
}
