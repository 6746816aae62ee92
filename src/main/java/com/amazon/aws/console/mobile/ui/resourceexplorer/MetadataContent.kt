/*
 * Serializable holder pairing a required view request with an optional data request and optional
 * custom properties, both of which default to null.
 */
package com.amazon.aws.console.mobile.ui.resourceexplorer

import kotlinx.serialization.Serializable
import app.instructions.Properties
import app.instructions.RequestInstruction as RequestPayload

@Serializable
data class MetadataContent(
    val dataRequest: RequestPayload? = null,
    val viewRequest: RequestPayload,
    val customData: Properties? = null,
)
