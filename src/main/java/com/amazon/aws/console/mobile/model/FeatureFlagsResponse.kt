/*
 * Serializable response listing feature flags per project, defaulting to an empty list.
 */
package com.amazon.aws.console.mobile.model

import kotlinx.serialization.Serializable

@Serializable
data class FeatureFlagsResponse(
    val projects: List<ProjectFeatureFlags> = emptyList()
)
