/*
 * Serializable set of optional invoice details for a financial record; each field defaults to
 * null, so keys missing from decoded input become null.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model

import kotlinx.serialization.Serializable

/**
 * Dates are held as raw Double numbers, not date types.
 */
@Serializable
data class FinancialRecordInvoiceAttributes(
    val status: String? = null,
    val dueDate: Double? = null,
    val billingPeriodStartDate: Double? = null,
    val billingPeriodEndDate: Double? = null,
    val paymentTerms: String? = null,
    val recurrence: String? = null,
    val purchaseOrderNumber: String? = null,
    val statementDocumentAvailability: String? = null,
)
