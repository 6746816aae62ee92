/*
 * Serializable holder for optional invoice attributes, left null when the input omits them.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model

import kotlinx.serialization.Serializable

@Serializable
data class FinancialRecordTypeSpecificAttributes (
    val invoiceAttributes: FinancialRecordInvoiceAttributes? = null
)
