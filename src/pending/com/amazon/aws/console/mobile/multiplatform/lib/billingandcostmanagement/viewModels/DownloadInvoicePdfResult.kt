package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.viewModels

import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.GetInvoicePdfRequest
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.ACMACredentials

/**
 * Requests the invoice PDF for [invoiceId] from the invoicing API.
 */
internal suspend fun BillingAndCostManagementViewModel.fetchInvoicePdf(
    credentials: ACMACredentials,
    invoiceId: String
) =
    invoicingApi.getInvoicePdf(credentials, GetInvoicePdfRequest(invoiceId))
