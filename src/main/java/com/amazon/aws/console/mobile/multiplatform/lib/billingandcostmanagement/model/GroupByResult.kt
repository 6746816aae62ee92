package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model

import kotlinx.serialization.Serializable

/**
 * Key and value of a grouped result
 */
@Serializable
data class GroupByResult(
    val key: String? = null,
    val value: String? = null
)
