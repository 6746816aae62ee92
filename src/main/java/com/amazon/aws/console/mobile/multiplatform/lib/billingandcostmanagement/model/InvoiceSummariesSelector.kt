/*
 * Pairs a resource type with a value, serialized under the keys ResourceType and Value; both keys
 * are required when decoding.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class InvoiceSummariesSelector(
    @SerialName("ResourceType")
    val resourceType: String,
    @SerialName("Value")
    val value: String,
)
