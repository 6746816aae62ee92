/*
 * Serializable middle layer that nests the call options under an sdk key.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.network.model

import kotlinx.serialization.Serializable

@Serializable
data class RequestSDK(
    val sdk: RequestSDKOptions
)
