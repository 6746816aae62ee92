/*
 * Describes one resource read from JSON with capitalized keys.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Arn, ResourceType and Service have no defaults, so decoding fails when one is missing; the rest
 * become null.
 */
@Serializable
data class ResourceDTO(
    @SerialName("Arn")
    val arn: String,
    @SerialName("ResourceType")
    val resourceType: String,
    @SerialName("Service")
    val service: String,
    @SerialName("Region")
    val region: String? = null,
    @SerialName("OwningAccountId")
    val owningAccountId: String? = null,
    @SerialName("LastReportedAt")
    val lastReportedAt: String? = null,
    @SerialName("Properties")
    val properties: List<ResourceProperty>? = null
)
