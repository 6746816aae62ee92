package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.queryResults.model

import kotlinx.serialization.Serializable

/**
 * One field of one result row: its name (such as @timestamp or @message) and its value.
 */
@Serializable
data class ResultField(
    val field: String = "",
    val value: String = "",
)
