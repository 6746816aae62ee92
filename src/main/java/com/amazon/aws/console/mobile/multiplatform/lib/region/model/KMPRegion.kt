/*
 * Serializable region record whose nullable rank and section stay mutable and default to zero.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.region.model

import kotlinx.serialization.Serializable

@Serializable
data class KMPRegion(
    val id: String,
    val name: String,
    val location: String,
    val optIn: Boolean,
    var rank: Int? = 0,
    var section: Int? = 0
)
