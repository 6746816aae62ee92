/*
 * Draws one alarm row of a lazy list by its index. The click handler is an AlarmSelectionAction
 * remembered per callback and alarm, so the same handler object is reused across recompositions
 * until either one changes.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.amazon.aws.console.mobile.miroza_aws.components.cloudwatch.CWMetricAlarm

class AlarmListItemContent(
    private val items: List<CWMetricAlarm>,
    private val onAlarmSelected: (CWMetricAlarm) -> Unit,
) {
    @Composable
    fun Content(scope: LazyItemScope, index: Int) {
        // items[index] throws when index is out of range, so the lazy list's item count must match
        // items.
        val alarm = items[index]
        AlarmListItem(
            alarm = alarm,
            onClick = remember(onAlarmSelected, alarm) { AlarmSelectionAction(onAlarmSelected, alarm) },
            modifier =
                Modifier
                    .testTag("cloudwatch_alarm_list_item"),
        )
    }
}
