/*
 * Serializable holder mapping string keys to RegionConfig values under the services field.
 */
package com.amazon.aws.console.mobile.multipass.model

import com.amazon.aws.console.mobile.multiplatform.lib.region.model.RegionConfig
import kotlinx.serialization.Serializable

@Serializable
data class RegionsConfig(
    val services: Map<String, RegionConfig>
)
