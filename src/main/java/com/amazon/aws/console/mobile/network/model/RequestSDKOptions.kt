/*
 * Serializable description of one SDK call: service and method names, plus optional alarm filters,
 * arguments and a page limit defaulting to ten.
 */
package com.amazon.aws.console.mobile.network.model

import kotlinx.serialization.Serializable

@Serializable
internal data class RequestSDKOptions(
    val serviceName: String,
    val methodName: String,
    val alarmsCountOnly: Boolean = false,
    val alarmValue: String? = null,
    val alarmNamespace: String? = null,
    val args: String? = null,
    val numberOfPagesToRequest: Int = 10,
    val optional: String? = null
)
