package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.viewModels

import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.BillingPeriod
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.util.BillingUtils
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.ACMACredentials

/**
 * Fetch bills for a specific linked account, for the payer currently selected in the summary state.
 */
internal suspend fun BillingAndCostManagementViewModel.fetchAccountBills(credentials: ACMACredentials, period: BillingPeriod, accountId: String) =
    billingApi.getBillsForLinkedAccount(
        credentials,
        BillingUtils.billsForLinkedAccountRequest(period, accountId, _summary.value.selectedPayer),
    )
