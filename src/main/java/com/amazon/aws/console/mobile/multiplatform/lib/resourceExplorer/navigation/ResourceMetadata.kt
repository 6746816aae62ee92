package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.navigation

import kotlinx.serialization.Serializable

/**
 * Data class for resource metadata decoded from a navigation layout.
 */
@Serializable
data class ResourceMetadata(
    val serviceId: String? = null,
    val resourceType: String? = null,
    val pageType: String? = null,
    val navigationTarget: MetadataContent
)
