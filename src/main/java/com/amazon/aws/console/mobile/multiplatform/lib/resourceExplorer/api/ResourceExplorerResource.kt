/*
 * Holds one resource record decoded by kotlinx.serialization, with each property bound to a
 * PascalCase JSON key; every field defaults to null, so a missing key decodes as null.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * LastReportedAt stays a raw String, and nothing here parses it into a date.
 */
@Serializable
data class ResourceExplorerResource(
    @SerialName("Arn")
    val arn: String? = null,
    @SerialName("LastReportedAt")
    val lastReportedAt: String? = null,
    @SerialName("OwningAccountId")
    val owningAccountId: String? = null,
    @SerialName("Properties")
    val properties: List<ResourcePropertyResponse>? = null,
    @SerialName("Region")
    val region: String? = null,
    @SerialName("ResourceType")
    val resourceType: String? = null,
    @SerialName("Service")
    val service: String? = null,
)
