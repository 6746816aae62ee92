/*
 * Stores the given log group fields in the model's data state, then runs the optional onCommitted
 * callback.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logGroups.model.LogGroupField
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class CommitSelectedLogGroupsBlock(private val model: CloudWatchAlarmViewModel, private val onCommitted: (() -> Unit)?, private val fieldsMap: Map<String, List<LogGroupField>>) {
    operator fun invoke(scope: CoroutineScope) {
        // Replaces the whole logGroupFields map rather than merging into it, so earlier entries
        // that are not in fieldsMap are dropped.
        model.dataStateFlow.update { dataState ->
            dataState.copy(logGroupFields = fieldsMap)
        }
        onCommitted?.invoke()
    }
}
