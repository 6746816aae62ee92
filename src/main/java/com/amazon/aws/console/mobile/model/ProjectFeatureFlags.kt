/*
 * Serializable map of feature strings for one project id, empty when absent.
 */
package com.amazon.aws.console.mobile.model

import kotlinx.serialization.Serializable

@Serializable
data class ProjectFeatureFlags(val projectId: String, val features: Map<String, String> = emptyMap())
