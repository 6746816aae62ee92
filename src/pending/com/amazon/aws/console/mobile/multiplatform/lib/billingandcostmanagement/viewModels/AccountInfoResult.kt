package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.viewModels

import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.ACMACredentials

/**
 * Return type is inferred from accountApi.getAccountInformation, so it changes if that call's type
 * changes.
 */
private suspend fun BillingAndCostManagementViewModel.accountInfoResult(credentials: ACMACredentials) =
    accountApi.getAccountInformation(credentials)
