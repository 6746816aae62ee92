/*
 * Serializable outer wrapper that nests the SDK call description under a "parameters" key.
 */
package com.amazon.aws.console.mobile.network.model

import kotlinx.serialization.Serializable

@Serializable
internal data class RequestParameters(
    val parameters: RequestSDK
)
