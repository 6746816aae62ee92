/*
 * Holds serializable request options; every field defaults to null except sdk, which callers must
 * always supply.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.network.model

import kotlinx.serialization.Serializable

@Serializable
data class MobileSDKRequestParameters(
    val start: String? = null,
    val max: String? = null,
    val filters: Map<String, String>? = null,
    val sort: MobileSDKSortOptions? = null,
    val sdk: MobileSDKOptions,
)
