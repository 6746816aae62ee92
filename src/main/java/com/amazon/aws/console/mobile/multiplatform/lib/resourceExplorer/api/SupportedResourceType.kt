/*
 * Holds one supported resource type and its service, decoded from the JSON keys "ResourceType" and
 * "Service".
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SupportedResourceType(
    @SerialName("ResourceType") val resourceType: String,
    @SerialName("Service") val service: String,
)
