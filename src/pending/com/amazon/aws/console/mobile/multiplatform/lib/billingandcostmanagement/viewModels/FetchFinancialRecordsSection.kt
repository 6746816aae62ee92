package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.viewModels

import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.BillingPeriod
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.FinancialRecord
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.util.BillingUtils
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.viewModels.BillingAndCostManagementViewModel.SectionFetch
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.ACMACredentials

/**
 * Pull **all** [FinancialRecord]s for the given [id] in [period].
 */
internal suspend fun BillingAndCostManagementViewModel.fetchFinancialRecordsSection(
    credentials: ACMACredentials,
    id: String,
    period: BillingPeriod
): SectionFetch<FinancialRecord> = fetchAllFinancialRecords(
    credentials,
    BillingUtils.financialRecordsRequest(id, period)
)
