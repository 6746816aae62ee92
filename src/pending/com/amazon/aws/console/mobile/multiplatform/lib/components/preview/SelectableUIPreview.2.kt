/*
 * Provides a ChartEventListener that previews can pass where a listener is required, along with
 * Compose preview entry points and a helper that builds SelectableComponent instances. Each
 * preview function composes inside AcmaTheme, so it draws with the app theme. The listener keeps
 * no state: each callback does nothing, returns null, or forwards to ChartEventListener's own
 * default body. The helper fills most SelectableComponent arguments with fixed values, so a
 * preview names only the fields it varies.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.preview

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import app.action.ChainedAction
import app.list.ComponentTarget
import app.list.ListItem
import com.amazon.aws.console.mobile.multiplatform.lib.theme.AcmaTheme
import com.amazon.aws.console.mobile.miroza_aws.components.ChartBarComponent
import com.amazon.aws.console.mobile.miroza_aws.components.ChartMetricComponent
import com.amazon.aws.console.mobile.miroza_aws.components.ChartStackBarComponent
import com.amazon.aws.console.mobile.miroza_aws.components.MetricsPayload
import com.amazon.aws.console.mobile.miroza_aws.components.SelectableComponent
import miroza.ext.ChartEventListener

// Mock ChartEventListener for preview purposes
internal val mockInteractionPerformer = object : ChartEventListener {
    // Callbacks with empty bodies, like this one, swallow the event, so taps in a preview trigger
    // nothing.
    override fun onTargetSelected(target: ComponentTarget) {}

    // Forwards to the interface's default body, which ChartEventListener must supply for this
    // super call to compile.
    override fun onAlarmsSelected(actionName: String, title: String, titleDescription: String) =
        super.onAlarmsSelected(actionName, title, titleDescription)

    override fun onActionTriggered(action: ChainedAction, title: String, listItem: ListItem) {}

    override fun onTimeRangeChanged() {}

    // The three onChartSelected overloads differ only by chart type, and each forwards to its
    // matching default.
    override fun onChartSelected(chart: ChartMetricComponent, componentName: String) =
        super.onChartSelected(chart, componentName)

    override fun onChartSelected(chart: ChartBarComponent, componentName: String) =
        super.onChartSelected(chart, componentName)

    override fun onDataChanged(key: String, newData: Any?) = super.onDataChanged(key, newData)

    override fun onStatisticChanged() {}

    override fun findNextAction(action: ChainedAction?): ChainedAction? = super.findNextAction(action)

    // Both tooltip names come back null, so no page or service is reported.
    override fun getTooltipPageName(): String? = null

    override fun getTooltipServiceName(): String? = null

    override fun logMetric(listItem: ListItem, actionLabel: String, gesture: String) =
        super.logMetric(listItem, actionLabel, gesture)

    override fun onPeriodChanged() {}

    override fun onChartSelected(chart: ChartStackBarComponent, componentName: String) =
        super.onChartSelected(chart, componentName)

    override fun onMetricsSelected(metrics: List<MetricsPayload>, componentName: String) =
        super.onMetricsSelected(metrics, componentName)
}

@Preview
@Composable
fun SelectableUIDefaultPreview() {
    AcmaTheme {
    }
}

@Preview
@Composable
fun SelectableUIRadioGroupPreview() {
    AcmaTheme {
    }
}

@Preview
@Composable
fun SelectableUISelectedPreview() {
    AcmaTheme {
    }
}

@Preview
@Composable
fun SelectableUIDisabledPreview() {
    AcmaTheme {
    }
}

@Preview
@Composable
fun SelectableUILongTextPreview() {
    AcmaTheme {
    }
}

/**
 * The defaults describe an enabled, unselected item with an empty group name and no value, actions
 * or target.
 */
private fun createMockSelectableComponent(
    title: String,
    description: String?,
    isSelected: Boolean = false,
    isEnabled: Boolean = true,
    groupName: String = "",
    value: String? = null,
    nextAction: ChainedAction? = null,
    secondaryAction: ChainedAction? = null,
    target: ComponentTarget? = null
): SelectableComponent {
    // The leading arguments are positional, so their order must match the SelectableComponent
    // constructor; groupName, isSelected and value are passed by name.
    return SelectableComponent(
        "selectable",
        title,
        description,
        null,
        null,
        isEnabled,
        false,
        null,
        nextAction,
        secondaryAction,
        target,
        groupName = groupName,
        isSelected = isSelected,
        value = value
    )
}
