package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.viewModels

import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.BillSummaryUiState
import kotlinx.coroutines.flow.update

/**
 * Replaces the whole summary state; fields of the previous value are not merged or kept.
 */
private fun BillingAndCostManagementViewModel.updateBillSummary(uiState: BillSummaryUiState) =
    _summary.update { uiState }
