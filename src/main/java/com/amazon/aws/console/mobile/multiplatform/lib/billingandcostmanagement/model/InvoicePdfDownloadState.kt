package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model

/**
 * Sealed class to represent the state of invoice PDF download
 */
sealed class InvoicePdfDownloadState {
    /**
     * No download in progress
     */
    object Idle : InvoicePdfDownloadState()

    /**
     * Download is in progress for a specific invoice
     */
    data class Downloading(val invoiceId: String) : InvoicePdfDownloadState()

    /**
     * Download failed with an error
     */
    data class Error(val invoiceId: String, val message: String) : InvoicePdfDownloadState()
}
