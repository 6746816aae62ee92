/*
 * Serializable options whose only required fields are serviceName and methodName; the others
 * default to false, null, or 10 for numberOfPagesToRequest.
 */
package com.amazon.aws.console.mobile.network.model

import kotlinx.serialization.Serializable

@Serializable
data class MobileSDKOptions(
    val serviceName: String,
    val methodName: String,

    val alarmsCountOnly: Boolean = false,
    val alarmValue: String? = null,
    val alarmNamespace: String? = null,
    val args: String? = null,

    val numberOfPagesToRequest: Int = 10,
    val optional: String? = null
)
