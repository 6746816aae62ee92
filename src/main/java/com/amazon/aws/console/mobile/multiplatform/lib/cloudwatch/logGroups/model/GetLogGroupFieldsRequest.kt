/*
 * Serializable request holding an optional log group identifier, name and time, each defaulting to
 * null.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logGroups.model

import kotlinx.serialization.Serializable

@Serializable
data class GetLogGroupFieldsRequest(
    val logGroupIdentifier: String? = null,
    val logGroupName: String? = null,
    val time: Long? = null
)
