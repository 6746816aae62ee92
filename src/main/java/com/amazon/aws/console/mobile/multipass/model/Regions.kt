/*
 * Serializable holder for Region entries, grouped as a list of lists.
 */
package com.amazon.aws.console.mobile.multipass.model

import com.amazon.aws.console.mobile.signin.identity_model.model.Region
import kotlinx.serialization.Serializable

@Serializable
data class Regions(
    val regions: List<List<Region>>
)
