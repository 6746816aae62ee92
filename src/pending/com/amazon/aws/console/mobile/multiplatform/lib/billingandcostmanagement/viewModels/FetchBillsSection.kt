package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.viewModels

import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.BillingPeriod
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.GetBillsRequest
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.ACMACredentials

/**
 * Fetches the bills for [period] with the `ServiceProvider` entity type.
 */
internal suspend fun BillingAndCostManagementViewModel.fetchBillsSection(
    credentials: ACMACredentials,
    period: BillingPeriod
) = billingApi.getBills(
    credentials,
    GetBillsRequest(
        billingPeriod = period,
        entityType = "ServiceProvider"
    )
)
