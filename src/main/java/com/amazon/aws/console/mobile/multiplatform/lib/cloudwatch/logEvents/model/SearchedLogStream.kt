/*
 * Serializable record pairing a log stream's name with whether its search was finished.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.model

import kotlinx.serialization.Serializable

@Serializable
data class SearchedLogStream(val logStreamName: String, val searchedCompletely: Boolean)
