/*
 * Serializable options for one service method call, where only serviceName and methodName are
 * required and every other field falls back to its default, such as ten pages to request.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.network.model

import kotlinx.serialization.Serializable

@Serializable
data class RequestSDKOptions(
    val serviceName: String,
    val methodName: String,
    val alarmsCountOnly: Boolean = false,
    val alarmValue: String? = null,
    val alarmNamespace: String? = null,
    val args: String? = null,
    val numberOfPagesToRequest: Int = 10,
    val optional: String? = null
)
