package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.viewModels

import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.BillingDataResult
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.BillingPeriod
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.util.BillingUtils
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.ACMACredentials

/**
 * Current-period spend grouped by PRODUCT_NAME with no cutoff. Changing this grouping key without
 * also changing priorServiceDeferred would make current and prior results group differently.
 */
private suspend fun BillingAndCostManagementViewModel.serviceDeferred(
    credentials: ACMACredentials,
    period: BillingPeriod,
): BillingAndCostManagementViewModel.SectionFetch<BillingDataResult> = fetchAllBillingData(
    credentials,
    BillingUtils.topSpendRequest(
        period,
        groupBy = "PRODUCT_NAME",
    ),
)
