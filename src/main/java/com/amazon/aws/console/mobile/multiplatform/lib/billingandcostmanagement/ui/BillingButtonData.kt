package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui

/** Label, click action and browser flag of a billing button. */
data class BillingButtonData(
    val text: String,
    val onClick: () -> Unit,
    val opensInBrowser: Boolean = false,
)
