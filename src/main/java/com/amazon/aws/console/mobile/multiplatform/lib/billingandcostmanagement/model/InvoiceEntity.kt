/*
 * Names the invoicing and billing entities, decoded from the JSON keys InvoicingEntity and
 * BillingEntity.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys leave their fields null.
 */
@Serializable
data class InvoiceEntity(
    @SerialName("InvoicingEntity")
    val invoicingEntity: String? = null,

    @SerialName("BillingEntity")
    val billingEntity: String? = null
)
