/*
 * Serializable region record with required id and rank and an optional name.
 */
package com.amazon.aws.console.mobile.multipass.model

import kotlinx.serialization.Serializable

@Serializable
data class RegionLegacy(
    var id: String,
    var name: String? = null,
    var rank: Int
)
