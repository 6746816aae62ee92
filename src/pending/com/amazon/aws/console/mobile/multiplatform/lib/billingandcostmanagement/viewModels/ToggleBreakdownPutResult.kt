package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.viewModels

import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.ChargeBreakdown
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.ChargeLineItem

/**
 * Stores a breakdown built from the fetched [items] under [key], but only if that entry is still loading.
 */
internal fun BillingAndCostManagementViewModel.toggleBreakdownPutResult(items: List<ChargeLineItem>, cache: (String) -> ChargeBreakdown?, key: String, setCache: (String, ChargeBreakdown) -> Unit) {
    // The breakdown is built before the loading check, so it may be discarded; an empty items list
    // still yields a breakdown, stored as a valid empty result.
    toggleBreakdownPutResultIfStillLoading(
        cache,
        key,
        setCache,
        ChargeBreakdown(items = items),
    )
}
