package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.viewModels

import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.BillingPeriod
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.InvoiceSummary
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.util.BillingUtils
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.viewModels.BillingAndCostManagementViewModel.SectionFetch
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.ACMACredentials

/**
 * Pull **all** [InvoiceSummary]s for the given [id] in [period].
 */
internal suspend fun BillingAndCostManagementViewModel.fetchInvoicesSection(
    credentials: ACMACredentials,
    period: BillingPeriod,
    id: String
): SectionFetch<InvoiceSummary> = fetchAllInvoiceSummaries(
    credentials,
    BillingUtils.invoicesRequest(period, id)
)
