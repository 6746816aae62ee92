package com.amazon.aws.console.mobile.region.model

import kotlinx.serialization.Serializable

/**
 * Keys must match the JSON field names; a missing "services" field fails decoding, with no
 * default.
 */
@Serializable
data class RegionsConfig(
    val services: Map<String, String>
)
