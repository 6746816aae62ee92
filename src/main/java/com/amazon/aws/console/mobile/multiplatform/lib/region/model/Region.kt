/*
 * Serializable region record whose mutable, nullable rank and section default to 0 when absent
 * from decoded input.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.region.model

import kotlinx.serialization.Serializable

@Serializable
data class Region(val id: String, val name: String, val location: String, val optIn: Boolean, var rank: Int? = 0, var section: Int? = 0)
