/*
 * Serializable outer wrapper that places a RequestSDK under a single parameters key.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.network.model

import kotlinx.serialization.Serializable

@Serializable
data class RequestParameters(
    val parameters: RequestSDK
)
