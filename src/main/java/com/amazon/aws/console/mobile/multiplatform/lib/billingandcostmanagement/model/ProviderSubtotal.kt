package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model

/** Per-provider subtotal line. */
data class ProviderSubtotal(val name: String, val amount: Double)
