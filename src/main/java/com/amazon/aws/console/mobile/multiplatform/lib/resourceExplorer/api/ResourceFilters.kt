/*
 * Carries one required filter string, serialized under the JSON key FilterString.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ResourceFilters(
    @SerialName("FilterString") val filterString: String,
)
