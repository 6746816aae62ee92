/*
 * Serializable pair of statement and functional amounts; either may be missing from input and then
 * defaults to null.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model

import kotlinx.serialization.Serializable

@Serializable
data class CompositeAmount(
    val statementAmount: CashApplicationCurrencyAmount? = null,
    val functionalAmount: CashApplicationCurrencyAmount? = null
)
