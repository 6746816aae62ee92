/*
 * Describes one named property of a resource, read from and written to capitalized keys.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only Name is required; missing Data or LastReportedAt keys decode as null.
 */
@Serializable
data class ResourceProperty(
        @SerialName("Name") val name: String,
        @SerialName("Data") val data: String? = null,
        @SerialName("LastReportedAt") val lastReportedAt: String? = null
)
