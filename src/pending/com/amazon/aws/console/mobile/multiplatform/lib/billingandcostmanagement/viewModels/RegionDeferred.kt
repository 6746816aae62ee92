package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.viewModels

import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.BillingDataResult
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.BillingPeriod
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.util.BillingUtils
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.ACMACredentials

/**
 * Same top-spend request as serviceDeferred, but grouped by REGION. It takes no cutoff date, so it
 * always covers the whole period given.
 */
private suspend fun BillingAndCostManagementViewModel.regionDeferred(
    credentials: ACMACredentials,
    period: BillingPeriod,
): BillingAndCostManagementViewModel.SectionFetch<BillingDataResult> = fetchAllBillingData(
    credentials,
    BillingUtils.topSpendRequest(
        period,
        groupBy = "REGION",
    ),
)
