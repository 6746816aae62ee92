/*
 * Serializable filter holding one required list of type strings.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model

import kotlinx.serialization.Serializable

/**
 * Backticks let the Kotlin keyword in serve as the property name.
 */
@Serializable
data class FinancialRecordTypeFilter(
    val `in`: List<String>,
)
