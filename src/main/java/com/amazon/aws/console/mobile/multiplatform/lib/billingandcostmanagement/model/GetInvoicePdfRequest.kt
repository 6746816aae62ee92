/*
 * Serializable request carrying one required invoice id, written and read under the capitalised
 * key InvoiceId.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetInvoicePdfRequest(
    @SerialName("InvoiceId")
    val invoiceId: String,
)
