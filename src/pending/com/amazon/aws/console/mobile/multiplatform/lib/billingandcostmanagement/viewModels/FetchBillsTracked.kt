package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.viewModels

import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.BillingPeriod
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.ACMACredentials
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAAPIKey

/**
 * Runs [fetchBillsSection] under API-call tracking for [ACMAAPIKey.BILLS_GET_BILLS].
 */
internal suspend fun BillingAndCostManagementViewModel.fetchBillsTracked(
    credentials: ACMACredentials,
    period: BillingPeriod
) =
    trackApiCall(ACMAAPIKey.BILLS_GET_BILLS) {
        // The fetch must stay inside this block so the call is tracked under BILLS_GET_BILLS;
        // whatever trackApiCall returns is this function's result.
        fetchBillsSection(credentials, period)
    }
