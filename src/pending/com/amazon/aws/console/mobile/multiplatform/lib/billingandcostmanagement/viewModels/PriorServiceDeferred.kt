package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.viewModels

import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.BillingDataResult
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.BillingPeriod
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.util.BillingUtils
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.ACMACredentials

/**
 * Fetches the prior period's spend grouped by PRODUCT_NAME, matching serviceDeferred's grouping so
 * the two results can be compared. A non-null priorCutoff is passed as cutoffDate to bound the
 * prior range; null leaves the period uncut.
 */
private suspend fun BillingAndCostManagementViewModel.priorServiceDeferred(
    credentials: ACMACredentials,
    priorPeriod: BillingPeriod,
    priorCutoff: Long?,
): BillingAndCostManagementViewModel.SectionFetch<BillingDataResult> = fetchAllBillingData(
    credentials,
    BillingUtils.topSpendRequest(
        priorPeriod,
        groupBy = "PRODUCT_NAME",
        cutoffDate = priorCutoff,
    ),
)
