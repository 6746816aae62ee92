package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logGroups.model.LogGroup
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.ACMACredentials
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * Fetches the fields of every selected log group concurrently and returns
 * one pair per log group, in the order of the selection.
 */
internal suspend fun commitSelectedLogGroupsFieldsMap(
    selectedLogGroups: List<LogGroup>,
    viewModel: CloudWatchAlarmViewModel,
    credentials: ACMACredentials?,
    alarmRegion: String,
) = coroutineScope {
    // Start one fetch per log group, then wait for all of them together.
    val deferreds = selectedLogGroups.map { logGroup ->
        async {
            // Any exception thrown here cancels the sibling fetches in this coroutineScope and is
            // rethrown to the caller, so one bad log group fails the whole batch.
            val fields = commitLogGroupFields(
                logGroup = logGroup,
                viewModel = viewModel,
                credentials = credentials,
                alarmRegion = alarmRegion,
            )
            logGroup to fields
        }
    }
    // awaitAll keeps the order of the deferreds, so the pairs follow the order of
    // selectedLogGroups; an empty selection returns an empty list.
    deferreds.awaitAll()
}
