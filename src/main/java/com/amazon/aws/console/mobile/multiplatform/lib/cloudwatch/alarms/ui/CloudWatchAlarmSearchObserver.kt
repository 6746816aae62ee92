/*
 * Turns chart data-change events into a search query. The query is stored in shared Compose state
 * and passed to an optional callback, and every other listener event is ignored.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui

import app.action.ChainedAction
import androidx.compose.runtime.MutableState
import miroza.ext.ChartEventListener
import app.list.Target
import app.list.ListItem

class CloudWatchAlarmSearchObserver(
    private val onSearchQueryChanged: ((String) -> Unit)?,
    private val searchQuery: MutableState<String>
) : ChartEventListener {

    override fun onDataChanged(targetName: String?, data: Any?) {
        // Null data becomes an empty query "", and any non-string data uses its toString text.
        val newQuery = data?.toString() ?: ""
        // Equal values are skipped, so repeated events with the same text neither rewrite the
        // state nor call the callback again.
        if (newQuery != searchQuery.value) {
            searchQuery.value = newQuery
            onSearchQueryChanged?.invoke(newQuery)
        }
    }

    // Implement other required interface methods with no-op defaults
    override fun onActionTriggered(action: ChainedAction?, id: String?, item: ListItem?) {}

    override fun onTargetSelected(target: Target) {}

    override fun onTimeRangeChanged() {}

    override fun onPeriodChanged() {}

    override fun onStatisticChanged() {}

    override fun getTooltipServiceName(): String? = null

    override fun getTooltipPageName(): String? = null
}
