/*
 * Describes a downloadable invoice document: its URL, when that URL expires, and which invoice it
 * belongs to.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so absent keys still decode.
 */
@Serializable
data class InvoicePdf(
    @SerialName("DocumentUrl")
    val documentUrl: String? = null,

    @SerialName("DocumentUrlExpirationDate")
    val documentUrlExpirationDate: Double? = null,

    @SerialName("InvoiceId")
    val invoiceId: String? = null
)
