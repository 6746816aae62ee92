package com.amazon.aws.console.mobile.signin.identity_model.model

import kotlinx.serialization.Serializable

/**
 * A regions reply: the ids of the regions (a missing list reads as null).
 */
@Serializable
data class Regions(
    val regions: List<String>? = null,
)
