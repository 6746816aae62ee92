/*
 * Serializable parameters that require a nested MobileSDKOptions in sdk, while start, max, filters
 * and a MobileSDKSortOptions sort default to null.
 */
package com.amazon.aws.console.mobile.network.model

import kotlinx.serialization.Serializable

@Serializable
data class MobileSDKRequestParameters(
    val start: String? = null,
    val max: String? = null,
    val filters: Map<String, String>? = null,
    val sort: MobileSDKSortOptions? = null,

    val sdk: MobileSDKOptions
)
