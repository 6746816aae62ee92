package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.queryResults.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * StartQuery request of CloudWatch Logs Insights. Log groups are named either by ARN (sent as
 * logGroupIdentifiers) or by name; times are epoch seconds.
 */
@Serializable
data class StartQueryRequest(
    @SerialName("logGroupIdentifiers")
    val logGroupArns: List<String>? = null,
    val startTime: Long,
    val endTime: Long,
    val queryString: String,
    val limit: Int? = null,
    val logGroupNames: List<String>? = null,
)
