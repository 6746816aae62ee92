/*
 * Holds one financial record's identifiers, type, dates, settlement status, amount, provider and
 * type-specific attributes as a serializable value.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so decoding accepts input missing any key; the two dates stay
 * raw Double values, with no conversion here.
 */
@Serializable
data class FinancialRecord(
    val accountId: String? = null,
    val externalId: String? = null,
    val displayId: String? = null,
    val type: String? = null,
    val issueDate: Double? = null,
    val settleDate: Double? = null,
    val settlementStatus: String? = null,
    val amount: CompositeAmount? = null,
    val serviceProvider: CashApplicationServiceProvider? = null,
    val typeSpecificAttributes: FinancialRecordTypeSpecificAttributes? = null
)
