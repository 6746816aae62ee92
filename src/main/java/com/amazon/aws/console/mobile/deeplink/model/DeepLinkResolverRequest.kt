/*
 * Request body naming a url or arn to resolve; either is left out of the encoded output while it
 * holds its null default, but layoutVersion is always written.
 */
package com.amazon.aws.console.mobile.deeplink.model

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class DeepLinkResolverRequest(
    @EncodeDefault(EncodeDefault.Mode.NEVER) val url: String? = null,
    @EncodeDefault(EncodeDefault.Mode.NEVER) val arn: String? = null,
    val layoutVersion: String,
) {
    /**
     * Lets callers build a request without a layout version, which is then set to the fixed value
     * below.
     */
    constructor(
        url: String? = null,
        arn: String? = null,
    ) : this(
        url = url,
        arn = arn,
        layoutVersion = "17",
    )
}
