package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.viewModels

import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.BillingDataResult
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.BillingPeriod
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.util.BillingUtils
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.ACMACredentials

/**
 * Builds its request with BillingUtils.savingsRequest rather than topSpendRequest, so no groupBy
 * or cutoff is set here; both come only from what savingsRequest produces.
 */
private suspend fun BillingAndCostManagementViewModel.savingsDeferred(
    credentials: ACMACredentials,
    period: BillingPeriod,
): BillingAndCostManagementViewModel.SectionFetch<BillingDataResult> =
    fetchAllBillingData(credentials, BillingUtils.savingsRequest(period))
