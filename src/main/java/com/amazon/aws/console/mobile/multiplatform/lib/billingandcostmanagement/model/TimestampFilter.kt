/*
 * Serializable filter with optional before and after bounds held as Doubles; an omitted bound
 * decodes as null.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model

import kotlinx.serialization.Serializable

@Serializable
data class TimestampFilter(
    val before: Double? = null,
    val after: Double? = null
)
