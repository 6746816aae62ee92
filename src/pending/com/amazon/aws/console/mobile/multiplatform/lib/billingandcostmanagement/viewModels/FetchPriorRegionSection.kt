package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.viewModels

import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.BillingDataResult
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.BillingPeriod
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.util.BillingUtils
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.viewModels.BillingAndCostManagementViewModel.SectionFetch
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.ACMACredentials

/**
 * Region top-spend fetch for the **prior** billing period, using [priorCutoff].
 */
internal suspend fun BillingAndCostManagementViewModel.fetchPriorRegionSection(
    credentials: ACMACredentials,
    priorPeriod: BillingPeriod,
    priorCutoff: Long?
): SectionFetch<BillingDataResult> = fetchAllBillingData(
    credentials,
    BillingUtils.topSpendRequest(priorPeriod, "REGION", cutoff = priorCutoff)
)
