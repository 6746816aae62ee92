/*
 * Fetches the fields of one log group through the model's CloudWatch Logs API. It returns them
 * paired with the group's ARN, which gives a caller a key for collecting results from several
 * groups.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logGroups.model.GetLogGroupFieldsRequest
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logGroups.model.LogGroup
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logGroups.model.LogGroupField
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.ACMACredentials

class LogGroupFieldsFetcher(private val logGroup: LogGroup, private val model: CloudWatchAlarmViewModel, private val credentials: ACMACredentials, private val region: String) {
    suspend operator fun invoke(): Pair<String, List<LogGroupField>?> {
        val arn = logGroup.logGroupArn
        val result = model.cloudWatchLogsApi.getLogGroupFields(
            credentials, GetLogGroupFieldsRequest(logGroup.logGroupArn), region,
        )

        // A failure is only reported as a metric and is not rethrown.
        result.onFailure { error ->
            model.logCWMetrics(
                "CW-alarm-get-log-group-fields-error",
                error.message,
            )
        }

        // The second element is null when the call failed or when the response had no field list,
        // so callers must handle null.
        return Pair(arn, result.getOrNull()?.logGroupFields)
    }
}
