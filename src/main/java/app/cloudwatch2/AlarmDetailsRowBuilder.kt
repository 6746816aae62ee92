/*
 * Fills the parts of the CloudWatch alarm details screen: a header, a grid of statistic rows, the
 * page's form state, and each single row, all read from the fragment's current alarm. Each
 * instance is a one-argument function whose integer type picks which builder it casts its argument
 * to and what it writes. Type 8 creates fourteen more instances, one per grid row, and passes each
 * to the statistic component factory in display order. Type 9 then places the fragment's header
 * and grid component into the form body. The threshold row works out the alarm kind and a fallback
 * period before building its text.
 */
package app.cloudwatch2

import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.miroza_aws.components.HeaderComponentBuilder
import com.amazon.aws.console.mobile.miroza_aws.components.RowStatisticGridBuilder
import com.amazon.aws.console.mobile.miroza_aws.components.StatisticComponentBuilder
import com.amazon.aws.console.mobile.miroza_aws.components.StatisticDsl as StatisticComponentFactory
import com.amazon.aws.console.mobile.miroza_aws.components.cloudwatch.CWDimension
import com.amazon.aws.console.mobile.miroza_aws.components.cloudwatch.CWMetricAlarm
import com.amazon.aws.console.mobile.ui.cloudwatch.CloudWatchAlarmDetailsFragment
import app.alarm.AlarmType
import app.list.FormState
import app.util.VersionParser
import app.di.NotificationsRequests
import java.util.Date
import java.util.Locale

/**
 * Fills one part of the alarm details screen; [type] selects the header, the grid,
 * the page layout or a single statistic row.
 */
internal class AlarmDetailsRowBuilder(
    private val fragment: CloudWatchAlarmDetailsFragment,
    private val type: Int
) : Function1<Any?, Unit> {
    /**
     * Casts the argument to the builder that the type expects, so passing a different builder
     * throws ClassCastException; types not listed, including 16, fall to the description row.
     */
    override fun invoke(p1: Any?) {
        when (this.type) {
            0 -> {
                (p1 as HeaderComponentBuilder).title(this.fragment.getString(R.string.details))
                p1.subtitle("${this.fragment.getString(R.string.cloudwatch_path)} / ${this.fragment.alarm.alarmName}")
            }
            1 -> {
                p1 as StatisticComponentBuilder

                p1.title(this.fragment.getString(R.string.threshold))
                val alarm: CWMetricAlarm = this.fragment.alarm
                // The two flags below are the only inputs to the alarm kind; a missing threshold
                // or a metric with an expression changes which text branch runs.
                val hasDirectThreshold: Boolean = alarm.threshold != null
                val hasExpressions: Boolean = alarm.metrics?.any { it.expression != null } == true
                val alarmType: AlarmType =
                    AlarmType.Companion.getAlarmType(hasDirectThreshold, hasExpressions)
                // Takes the alarm's own period, else the period of the first metric without an
                // expression, else 300; row 7 uses the same chain.
                val period: Int =
                    alarm.period
                        ?: (alarm.metrics?.firstOrNull { it.expression == null })?.metricStat?.period
                        ?: 300

                val threshold: String = when (alarmType) {
                    // Static text joins metric name, comparison symbol and threshold; a null
                    // operator is passed as an empty string.
                    AlarmType.Static -> {
                        "${alarm.metricName} ${AlarmUtils.toComparisonSymbol(alarm.comparisonOperator ?: "")} ${alarm.threshold}"
                    }
                    AlarmType.Math -> {
                        // The label comes from the first metric in the list, even when that metric
                        // carries an expression.
                        val label: String = alarm.metrics?.firstOrNull()?.label ?: ""
                        "$label  ${AlarmUtils.toComparisonSymbol(alarm.comparisonOperator ?: "")} ${alarm.threshold}"
                    }
                    AlarmType.Anomaly -> {
                        val metricName: String =
                            alarm.metrics?.firstOrNull()?.metricStat?.metric?.metricName ?: ""
                        val symbol: String = AlarmUtils.toComparisonSymbol(alarm.comparisonOperator ?: "")
                        val band: String = AlarmUtils.extractThresholdFromExpression(alarm) ?: ""
                        "$metricName $symbol (width: $band)"
                    }
                    AlarmType.Unknown -> {
                        ""
                    }
                }
                // Stays "-" when the threshold text is blank, which the Unknown kind always
                // produces.
                var subTitle: String = "-"
                if (!threshold.isBlank()) {
                    // Both counts default to 1 when absent.
                    val m: Int = alarm.datapointsToAlarm ?: 1

                    val n: Int = alarm.evaluationPeriods ?: 1

                    // With m 3, n 5 and period 60 this yields "<threshold> for 3 datapoints within
                    // formatDuration(300)"; a zero or negative count or period drops the
                    // datapoints phrase.
                    if (m > 0 && n > 0 && period > 0) {
                        subTitle = "${threshold} for ${m} datapoints within ${AlarmUtils.formatDuration(period * n)}"
                    } else {
                        subTitle = "$threshold for ${AlarmUtils.formatDuration(period * n)}"
                    }
                }
                p1.subtitle(subTitle)
            }
            2 -> {
                (p1 as StatisticComponentBuilder).title(this.fragment.getString(R.string.alarm_action_enabled))
                // Capitalises only the first character, so true is shown as "True".
                p1.subtitle(this.fragment.alarm.actionsEnabled.toString().replaceFirstChar { it.uppercase(Locale.ROOT) })
            }
            3 -> {
                (p1 as StatisticComponentBuilder).title(this.fragment.getString(R.string.alarm_metric))
                val alarm2: CWMetricAlarm = this.fragment.alarm
                p1.subtitle(alarm2.metricName ?: alarm2.metrics?.firstOrNull { it.expression == null }?.metricStat?.metric?.metricName)
            }
            4 -> {
                (p1 as StatisticComponentBuilder).title(this.fragment.getString(R.string.namespace))
                val alarm3: CWMetricAlarm = this.fragment.alarm
                p1.subtitle(alarm3.namespace ?: alarm3.metrics?.firstOrNull { it.expression == null }?.metricStat?.metric?.namespace)
            }
            5 -> {
                (p1 as StatisticComponentBuilder).title(this.fragment.getString(R.string.dimensions))
                // Only the first dimension is shown; with no dimensions the subtitle is an empty
                // string.
                val dim: CWDimension? = this.fragment.alarm.dimensions?.firstOrNull()
                val dimensionText: String =
                    if (dim != null) "${dim.name} = ${dim.value}" else ""
                p1.subtitle(dimensionText)
            }
            6 -> {
                (p1 as StatisticComponentBuilder).title(this.fragment.getString(R.string.statistic))
                val alarm4: CWMetricAlarm = this.fragment.alarm
                p1.subtitle(alarm4.statistic ?: alarm4.metrics?.firstOrNull { it.expression == null }?.metricStat?.stat)
            }
            7 -> {
                (p1 as StatisticComponentBuilder).title(this.fragment.getString(R.string.period))
                val alarm5: CWMetricAlarm = this.fragment.alarm
                p1.subtitle(AlarmUtils.formatDuration(alarm5.period ?: (alarm5.metrics?.firstOrNull { it.expression == null })?.metricStat?.period ?: 300))
            }
            8 -> {
                (p1 as RowStatisticGridBuilder).id("detailsGrid")
                val row1: StatisticComponentBuilder.() -> Unit =
                    AlarmDetailsRowBuilder(this.fragment, 10)
                val row2: StatisticComponentBuilder.() -> Unit =
                    AlarmDetailsRowBuilder(this.fragment, 15)
                val row3: StatisticComponentBuilder.() -> Unit =
                    AlarmDetailsRowBuilder(this.fragment, 16)
                val row4: StatisticComponentBuilder.() -> Unit =
                    AlarmDetailsRowBuilder(this.fragment, 1)
                val row5: StatisticComponentBuilder.() -> Unit =
                    AlarmDetailsRowBuilder(this.fragment, 2)
                val row6: StatisticComponentBuilder.() -> Unit =
                    AlarmDetailsRowBuilder(this.fragment, 3)
                val row7: StatisticComponentBuilder.() -> Unit =
                    AlarmDetailsRowBuilder(this.fragment, 4)
                val row8: StatisticComponentBuilder.() -> Unit =
                    AlarmDetailsRowBuilder(this.fragment, 5)
                val row9: StatisticComponentBuilder.() -> Unit =
                    AlarmDetailsRowBuilder(this.fragment, 6)
                val row10: StatisticComponentBuilder.() -> Unit =
                    AlarmDetailsRowBuilder(this.fragment, 7)
                val row11: StatisticComponentBuilder.() -> Unit =
                    AlarmDetailsRowBuilder(this.fragment, 11)
                val row12: StatisticComponentBuilder.() -> Unit =
                    AlarmDetailsRowBuilder(this.fragment, 12)
                val row13: StatisticComponentBuilder.() -> Unit =
                    AlarmDetailsRowBuilder(this.fragment, 13)
                val row14: StatisticComponentBuilder.() -> Unit =
                    AlarmDetailsRowBuilder(this.fragment, 14)
                p1.children(
                    listOf(
                        StatisticComponentFactory.statisticComponent(row1),
                        StatisticComponentFactory.statisticComponent(row2),
                        StatisticComponentFactory.statisticComponent(row3),
                        StatisticComponentFactory.statisticComponent(row4),
                        StatisticComponentFactory.statisticComponent(row5),
                        StatisticComponentFactory.statisticComponent(row6),
                        StatisticComponentFactory.statisticComponent(row7),
                        StatisticComponentFactory.statisticComponent(row8),
                        StatisticComponentFactory.statisticComponent(row9),
                        StatisticComponentFactory.statisticComponent(row10),
                        StatisticComponentFactory.statisticComponent(row11),
                        StatisticComponentFactory.statisticComponent(row12),
                        StatisticComponentFactory.statisticComponent(row13),
                        StatisticComponentFactory.statisticComponent(row14)
                    )
                )
            }
            // Reads the fragment's header and grid component as they are at call time, so those
            // must be set before this runs.
            9 -> {
                (p1 as FormState).header = this.fragment.header
                p1.body = listOf(this.fragment.rowStatisticGridComponent)
            }
            10 -> {
                (p1 as StatisticComponentBuilder).title(this.fragment.getString(R.string.name))
                p1.subtitle(this.fragment.alarm.alarmName)
            }
            11 -> {
                (p1 as StatisticComponentBuilder).title(this.fragment.getString(R.string.consecutive_periods))
                p1.subtitle(this.fragment.alarm.evaluationPeriods?.toString() ?: "-")
            }
            12 -> {
                (p1 as StatisticComponentBuilder).title(this.fragment.getString(R.string.actions_in_alarm))
                p1.subtitle(CloudWatchAlarmDetailsFragment.describeActions(this.fragment.alarm.alarmActions))
                // The row is hidden when the action list is null or empty, even though its
                // subtitle is still set.
                p1
                    .isHidden(this.fragment.alarm.alarmActions.isNullOrEmpty())
            }
            13 -> {
                (p1 as StatisticComponentBuilder).title(this.fragment.getString(R.string.actions_insufficient_Data))
                p1.subtitle(CloudWatchAlarmDetailsFragment.describeActions(this.fragment.alarm.insufficientDataActions))
                p1.isHidden(
                    this.fragment.alarm.insufficientDataActions.isNullOrEmpty()
                )
            }
            14 -> {
                (p1 as StatisticComponentBuilder).title(this.fragment.getString(R.string.actions_OK))
                p1.subtitle(CloudWatchAlarmDetailsFragment.describeActions(this.fragment.alarm.okActions))
                p1.isHidden(this.fragment.alarm.okActions.isNullOrEmpty())
            }
            15 -> {
                (p1 as StatisticComponentBuilder).title(this.fragment.getString(R.string.alarm_state_details))
                val state: String? = this.fragment.alarm.stateValue
                // When the state timestamp is absent, the relative time is measured from the
                // current time.
                val date: Date =
                    this.fragment.alarm.stateUpdatedTimestamp?.let { VersionParser.parseDate(it) }
                        ?: Date()
                // The !! throws if the fragment is not attached to an activity.
                val timeAgo: String = NotificationsRequests.formatRelativeTime(date.time, this.fragment.activity!!)
                val reason: String? = this.fragment.alarm.stateReason
                // A null state or reason is rendered as the text "null" by the string template.
                p1.subtitle("State changed to $state $timeAgo. Reason: $reason")
            }
            else -> {
                (p1 as StatisticComponentBuilder).title(this.fragment.getString(R.string.alarm_description))
                p1.subtitle(this.fragment.alarm.alarmDescription ?: "-")
            }
        }
    }
}
