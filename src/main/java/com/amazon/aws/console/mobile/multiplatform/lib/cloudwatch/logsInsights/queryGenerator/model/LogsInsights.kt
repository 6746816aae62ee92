/*
 * Serializable pairing of log group names with a list of field names.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.queryGenerator.model

import kotlinx.serialization.Serializable

@Serializable
data class LogsInsights(
	val log_group_names: List<String>,
    val fields: List<String>
)
