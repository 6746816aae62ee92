/*
 * Serializable middle layer that places the SDK call options under an "sdk" key.
 */
package com.amazon.aws.console.mobile.network.model

import kotlinx.serialization.Serializable

@Serializable
internal data class RequestSDK(
    val sdk: RequestSDKOptions
)
