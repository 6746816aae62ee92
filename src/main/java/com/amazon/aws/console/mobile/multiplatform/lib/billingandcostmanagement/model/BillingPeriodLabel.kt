package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model

import kotlinx.datetime.Month

/**
 * The period as the picker and the period selector show it: full month name and year, such as
 * "January 2025" ([BillingPeriod.month] is 1-based).
 */
fun BillingPeriod.displayLabel(): String =
    Month(month).name.lowercase().replaceFirstChar { it.uppercase() } + " " + year

/** Same label as [BillingPeriod.displayLabel], for callers that pass the period as an argument. */
@JvmName("displayLabelOf")
fun displayLabel(period: BillingPeriod): String = period.displayLabel()
