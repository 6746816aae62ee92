package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model

/**
 * The period as the picker and the period selector show it: full month name and year, such as
 * "January 2025" ([BillingPeriod.month] is 1-based).
 */
fun BillingPeriod.displayLabel(): String = BillingModelsKt.displayLabel(this)

/** Same label as [BillingPeriod.displayLabel], for callers that pass the period as an argument. */
@JvmName("displayLabelOf")
fun displayLabel(period: BillingPeriod): String = period.displayLabel()
