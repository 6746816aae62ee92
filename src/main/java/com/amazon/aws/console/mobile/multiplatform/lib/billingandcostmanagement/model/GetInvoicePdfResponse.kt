package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Response holding the invoice PDF, if one was returned
 */
@Serializable
data class GetInvoicePdfResponse(
    @SerialName("InvoicePDF")
    val invoicePdf: InvoicePdf? = null
)
