/*
 * Pairs an error code and message with the log group name they concern.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logGroups.model

import kotlinx.serialization.Serializable

@Serializable
data class LogGroupError(
    val errorCode: String,
    val errorMessage: String,
    val logGroupName: String,
)
