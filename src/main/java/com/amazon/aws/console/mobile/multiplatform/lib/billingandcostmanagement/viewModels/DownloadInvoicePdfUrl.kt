package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.viewModels

/**
 * Hands the downloaded invoice PDF [url] to the [onUrl] callback.
 */
internal suspend fun BillingAndCostManagementViewModel.downloadInvoicePdfUrl(
    url: String,
    onUrl: (String) -> Unit
) {
    // The url is passed on unchanged, with no check for empty input, and onUrl runs once on the
    // caller's coroutine.
    onUrl(url)
}
