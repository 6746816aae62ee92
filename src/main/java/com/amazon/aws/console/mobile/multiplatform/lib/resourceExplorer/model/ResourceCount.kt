/*
 * Holds a resource count read from JSON with capitalized keys; both fields default to null when
 * absent.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ResourceCount(
    @SerialName("Complete")
    val complete: Boolean? = null,
    @SerialName("TotalResources")
    val totalResources: Long? = null
)
