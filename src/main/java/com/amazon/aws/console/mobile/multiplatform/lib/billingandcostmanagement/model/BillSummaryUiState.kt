package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model

/**
 * Immutable UI state for the Bills Summary screen. Totals and highlights default to null and
 * lists and maps default to empty. Filter selections are surfaced here so the content area can
 * render the active payer account and service provider labels.
 */
data class BillSummaryUiState(
    val isLoading: Boolean = false,
    val errorKind: BillsError = BillsError.NONE,
    val grandTotal: Double? = null,
    val providerSubtotals: List<ProviderSubtotal> = emptyList(),
    val currencyCode: String = "USD",
    val isIssued: Boolean = false,
    val periodRangeLabel: String? = null,
    /** Payer account options. */
    val payers: List<String> = emptyList(),
    /** Currently selected payer account id, or null when none is selected. */
    val selectedPayer: String? = null,
    val blockedPayers: List<String> = emptyList(),
    val payableByAccountId: String? = null,
    val serviceProviders: List<ServiceProviderOption> = emptyList(),
    val selectedProvider: String? = null,
    val issuedDateLabel: String? = null,
    val highestServiceSpend: SpendHighlight? = null,
    val highestRegionSpend: SpendHighlight? = null,
    val chargesByService: List<ChargeLineItem> = emptyList(),
    val serviceChargesTotal: Double? = null,
    val serviceRegions: Map<String, ChargeBreakdown> = emptyMap(),
    val serviceTrees: Map<String, List<ChargeLineItem>> = emptyMap(),
    val chargesByAccount: List<ChargeLineItem> = emptyList(),
    val accountChargesTotal: Double? = null,
    val accountServices: Map<String, ChargeBreakdown> = emptyMap(),
    val savings: List<ChargeLineItem> = emptyList(),
    val savingsTotal: Double? = null,
    val savingsServices: Map<String, ChargeBreakdown> = emptyMap(),
    val invoices: List<Invoice> = emptyList(),
    val invoicedTotal: Double? = null,
    val scopedInvoicedTotal: Double? = null,
    val payments: List<Payment> = emptyList(),
    val paymentsReceivedTotal: Double? = null,
    /** Currency for [paymentsReceivedTotal]. */
    val paymentsReceivedCurrencyCode: String = "USD",
    val hasTaxInvoices: Boolean = false,
    /** Per-section [SectionStatus] for each top-level card. */
    val highlightsStatus: SectionStatus = SectionStatus.OK,
    val accountsStatus: SectionStatus = SectionStatus.OK,
    val savingsStatus: SectionStatus = SectionStatus.OK,
    val invoicesStatus: SectionStatus = SectionStatus.OK,
    val paymentsStatus: SectionStatus = SectionStatus.OK,
) {
    // Any errorKind other than NONE counts as an error, NO_BILL included, so a period with no bill
    // reports hasError as true even though isEmptyPeriod can also be true for it.
    val hasError: Boolean get() = errorKind != BillsError.NONE

    /** True when not loading and either there is no bill or, without an error, every top-level slice is empty or null. */
    val isEmptyPeriod: Boolean get() = !isLoading && (
        errorKind == BillsError.NO_BILL ||
            (errorKind == BillsError.NONE &&
                grandTotal == null && highestServiceSpend == null && highestRegionSpend == null &&
                chargesByService.isEmpty() && chargesByAccount.isEmpty() &&
                savings.isEmpty() && invoices.isEmpty() && payments.isEmpty())
        )
}
