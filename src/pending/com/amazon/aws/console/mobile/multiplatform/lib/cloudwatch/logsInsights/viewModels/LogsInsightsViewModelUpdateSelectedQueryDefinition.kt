package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.viewModels

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.savedQueries.model.QueryDefinition
import kotlinx.coroutines.flow.update

internal fun LogsInsightsViewModel.updateSelectedQueryDefinition(queryDefinition: QueryDefinition?) {
    // Update selected log groups based on the saved query's logGroupNames
    val logGroupNames = queryDefinition?.logGroupNames
    if (queryDefinition != null && logGroupNames != null) {
        // Try to match by logGroupArn first, then by logGroupName when nothing matched
        var newSelectedLogGroups =
            _dataState.value.logGroups.filter { logGroup ->
                logGroupNames.contains(logGroup.logGroupArn)
            }
        // ARN matches take precedence: names are tried only when no ARN matched, so the two kinds
        // are never mixed.
        if (newSelectedLogGroups.isEmpty()) {
            newSelectedLogGroups =
                _dataState.value.logGroups.filter { logGroup ->
                    logGroupNames.contains(logGroup.logGroupName)
                }
        }

        // Selected log groups are replaced, so a saved query whose names match nothing clears the
        // selection.
        _dataState.update {
            it.copy(
                selectedLogGroups = newSelectedLogGroups,
                queryString = queryDefinition.queryString,
                selectedQueryDefinition = queryDefinition,
            )
        }
    } else {
        // Without saved log group names the current selection is kept; a null definition resets
        // the query string to the default query.
        _dataState.update {
            it.copy(
                queryString =
                    queryDefinition?.queryString ?: (
                        "fields @timestamp, @message, @logStream, @log\n| sort @timestamp desc\n" +
                            "| limit 10000"
                    ),
                selectedQueryDefinition = queryDefinition,
            )
        }
    }
}
