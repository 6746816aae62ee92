package miroza.ext;

import com.amazon.aws.console.mobile.miroza_aws.components.ChartBarComponent;
import com.amazon.aws.console.mobile.miroza_aws.components.ChartMetricComponent;
import com.amazon.aws.console.mobile.miroza_aws.components.ChartStackBarComponent;
import com.amazon.aws.miroza.ActionDispatchKt;

import app.list.ListItem;

import java.util.List;

/**
 * Callback contract for chart and list screens in which every method has a default: the getters
 * return null and the handlers do nothing, so an implementer overrides only the events it needs.
 * Chart selection has three overloads, picked at compile time by the static type of the chart
 * component.
 */
public interface ChartEventListener extends ActionDispatchKt {
    /**
     * Null means no tooltip page name is supplied.
     */
    default String getTooltipPageName() {
        return null;
    }

    default String getTooltipServiceName() {
        return null;
    }

    default void logMetric(ListItem item, String action, String statistic) {
    }

    default void onAlarmsSelected(String action, String region, String alarmId) {
    }

    /**
     * An input component's value changed: key is the component's id, value its new content.
     */
    default void onDataChanged(String key, Object value) {
    }

    default void onChartSelected(ChartBarComponent chart, String title) {
    }

    default void onChartSelected(ChartMetricComponent chart, String title) {
    }

    default void onChartSelected(ChartStackBarComponent chart, String title) {
    }

    default void onMetricsSelected(List list, String title) {
    }

    default void onPeriodChanged() {
    }

    default void onStatisticChanged() {
    }

    default void onTimeRangeChanged() {
    }
}
