package com.amazon.aws.console.mobile.ui.cloudwatch.navgraph

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import alarms.AlarmsSelectionListener
import androidx.recyclerview.widget.RecyclerView
import app.parser.ArnParser
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.miroza_aws.components.cloudwatch.CWMetricAlarm
import com.amazon.aws.console.mobile.ui.service.ServiceNavigator
import ui.adapter.ItemDelegate

/**
 * The alarm list's rows (the other version's ItemDelegate(1, screen)): an alarm's name over its
 * state, coloured as the list's subtitle is for that state. A tap opens the alarm's page.
 */
class AlarmRowDelegate(
    private val type: Int,
    private val screen: CloudWatchAlarmListScreen
) : ItemDelegate() {
    override fun getViewType(): Int = type

    override fun isForViewType(model: Any?): Boolean = model is CWMetricAlarm

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val context = parent.context
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding / 2, padding, padding / 2)
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(TextView(context).apply { setTextColor(context.getColor(R.color.textColorPrimary)) })
            addView(TextView(context))
        }
        return object : RecyclerView.ViewHolder(row) {}
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, modelClass: Any?, position: Int) {
        val alarm = modelClass as CWMetricAlarm
        val row = holder.itemView as LinearLayout
        val context = row.context
        (row.getChildAt(0) as TextView).text = alarm.alarmName
        val (state, color) = when (alarm.stateValue) {
            "ALARM" -> R.string.in_alarm to R.color.neon
            "OK" -> R.string.alarm_filters_ok to R.color.phosphorus
            else -> R.string.insufficient_data to R.color.textColorPrimary
        }
        (row.getChildAt(1) as TextView).apply {
            text = context.getString(state)
            setTextColor(context.getColor(color))
        }
        row.setOnClickListener { openAlarm(alarm) }
    }

    // The region is the alarm ARN's, as the service screen resolver reads it for an alarm page. A list in the
    // services container (no destination of the graph) hands the alarm to the container, which opens its page.
    private fun openAlarm(alarm: CWMetricAlarm) {
        (screen.parentFragment as? AlarmsSelectionListener)?.let { return it.openMetricAlarm(alarm) }
        ServiceNavigator.navigateToCloudWatchAlarm(
            ServiceNavigator.createNavigationContext(screen),
            alarm,
            ArnParser.parse(alarm.alarmArn ?: "").region,
            false,
            screen.arguments?.getString("parentId")
        )
    }
}
