package com.amazon.aws.console.mobile.multiplatform.lib.region.model

import kotlinx.serialization.Serializable

/**
 * A Kotlin model that maps each service's id to its RegionConfig (the service's regions and
 * display name config).
 */
@Serializable
data class RegionsConfig(val services: Map<String, RegionConfig>)
