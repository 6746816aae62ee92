/*
 * Serializable resource count whose JSON keys Complete and TotalResources become nullable fields,
 * null when absent.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class Count(
    @SerialName("Complete")
    val complete: Boolean? = null,
    @SerialName("TotalResources")
    val totalResources: Long? = null
)
