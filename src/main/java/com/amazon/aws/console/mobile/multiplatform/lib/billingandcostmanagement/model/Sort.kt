package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model

import kotlinx.serialization.Serializable

/**
 * Sort order of a billing data request ("ASC" or "DESC").
 */
@Serializable
data class Sort(
    val sortOrder: String,
)
