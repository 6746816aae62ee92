/*
 * Reply to a resolver request: serviceId and pageType must be present when decoding, and every
 * other field falls back to null if absent.
 */
package com.amazon.aws.console.mobile.deeplink.model

import kotlinx.serialization.Serializable
import com.amazon.aws.console.mobile.core.objects.PageType

@Serializable
data class DeepLinkResolverResponse(
    val region: String? = null,
    val serviceId: String,
    val pageType: PageType,
    val navigationTarget: String? = null,
    val arn: String? = null,
    val scope: Scope? = null,
    val message: String? = null,
) {
    /**
     * Decoded by exact constant name, so any other scope string fails decoding.
     */
    @Serializable
    enum class Scope { REGIONAL, GLOBAL }
}
