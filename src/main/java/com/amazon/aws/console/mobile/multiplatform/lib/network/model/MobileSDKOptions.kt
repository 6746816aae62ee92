/*
 * Serializable options for a call, naming a service and method plus optional alarm, argument and
 * paging fields that all have defaults.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.network.model

import kotlinx.serialization.Serializable

/**
 * Only serviceName and methodName lack defaults, so they are the only keys input JSON must
 * contain.
 */
@Serializable
data class MobileSDKOptions(
    @Suppress("MemberVisibilityCanBePrivate")
    val serviceName: String,
    val methodName: String,
    @Suppress("MemberVisibilityCanBePrivate")
    val alarmsCountOnly: Boolean = false,
    val alarmValue: String? = null,
    val alarmNamespace: String? = null,
    val args: String? = null,
    val numberOfPagesToRequest: Int = 10,
    val optional: String? = null
) {
    companion object {
        const val SDK_V1_PREFIX = "com.amazonaws.services."
        const val SDK_V2_PREFIX = "software.amazon.awssdk.services."
    }
}
