package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.viewModels

import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.BillingPeriod
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.previousPeriod
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.util.BillingUtils
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.ACMACredentials
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Runs every per-section fetch for (period + pickedPayer) as concurrent
 * async blocks in [scope] and gathers them into a [BillSections].
 *
 * All fetches are started up front, and only then are their results
 * awaited, so the total wait is roughly as long as the slowest call.
 *
 * The accountId-dependent calls (invoices, financial records) are only
 * launched when an accountId could be read. If accountId is null, those
 * two end up as empty sections via the fallback below.
 */
internal class FetchAllSectionsBlock(
    private val period: BillingPeriod,
    private val model: BillingAndCostManagementViewModel,
    private val credentials: ACMACredentials,
) {
    suspend operator fun invoke(scope: CoroutineScope): BillingAndCostManagementViewModel.BillSections = with(model) {
        val creds = credentials

        val billsDeferred = scope.async { fetchBills(this@with, creds, period) }
        val servicesDeferred = scope.async { fetchServices(this@with, creds, period) }
        val regionsDeferred = scope.async { fetchRegions(this@with, creds, period) }

        val previousPeriod = previousPeriod(period)
        // The prior-period cutoff is computed once from the current period and shared by both
        // prior fetches, so they cover the same range.
        val priorCutoffMillis = priorPeriodCutoffMillis(period)
        val priorServicesDeferred = scope.async {
            fetchPriorServices(this@with, creds, previousPeriod, priorCutoffMillis)
        }
        val priorRegionsDeferred = scope.async {
            fetchPriorRegions(this@with, creds, previousPeriod, priorCutoffMillis)
        }
        // Savings are fetched in parallel with bills and the other sections.
        val savingsDeferred = scope.async { fetchSavings(this@with, creds, period) }

        // Any failure while reading the identity is swallowed and treated as no accountId, so the
        // invoice and financial-record fetches are skipped instead of failing the whole block.
        val accountId = runCatching { identityService.currentIdentityForKMP?.accountId }.getOrNull()
        val invoicesDeferred = accountId?.let {
            scope.async { fetchInvoices(this@with, creds, period, it) }
        }
        val financialRecordsDeferred = accountId?.let {
            scope.async { fetchFinancialRecords(this@with, creds, it, period) }
        }

        val billsFetch = billsDeferred.await()
        // A failed bills fetch is still passed on in BillSections; here it only gets the chance to
        // trigger expired-session handling.
        billsFetch.exceptionOrNull()?.let { handleExpiredSessionIfNeeded(it) }
        val billsResponse = billsFetch.getOrNull()
        // Without a bills response, hasACI defaults to false for the accounts request.
        val hasACI = billsResponse
            ?.let { BillingUtils.billsIncludeAWSCloudInstituteProduct(it) }
            ?: false
        // A payer is chosen only when the bills response lists more than one payer; with one or
        // none it stays null, so the accounts request carries no payer override.
        val resolvedPayer = billsResponse?.let { resp ->
            if (resp.payerMap.keys.size > 1) {
                // Payers in blockingPayerList are removed before resolving, e.g. keys [A, B, C]
                // minus blocking [B] leaves [A, C].
                val nonBlocking = resp.payerMap.keys.toList() - resp.blockingPayerList
                BillingUtils.resolvePayer(
                    nonBlocking = nonBlocking,
                    accountId = accountId,
                    blockingList = resp.blockingPayerList,
                    pickedPayer = pickedPayer.value,
                )
            } else {
                null
            }
        }
        val accountsRequest = BillingUtils.accountsRequest(
            incomingDate = period,
            hasACI = hasACI,
            payerAccountOverride = resolvedPayer,
        )
        // This call runs inline after bills are awaited, because its request depends on the payer
        // resolved from the bills response; the other sections keep running meanwhile.
        val allBilling = fetchAllBillingData(creds, accountsRequest)
        val services = servicesDeferred.await()
        val regions = regionsDeferred.await()
        val priorServices = priorServicesDeferred.await().items
        val priorRegions = priorRegionsDeferred.await().items
        val savings = savingsDeferred.await()

        // A skipped fetch becomes an empty SectionFetch, so callers never see null for these two
        // sections.
        val invoices = invoicesDeferred?.await()
            ?: BillingAndCostManagementViewModel.SectionFetch(emptyList())
        val financialRecords = financialRecordsDeferred?.await()
            ?: BillingAndCostManagementViewModel.SectionFetch(emptyList())

        BillingAndCostManagementViewModel.BillSections(
            accountId = accountId,
            billsResponse = billsResponse,
            billsExceptionOrNull = billsFetch.exceptionOrNull(),
            services = services,
            regions = regions,
            priorServices = priorServices,
            priorRegions = priorRegions,
            allBilling = allBilling,
            savings = savings,
            invoices = invoices,
            financialRecords = financialRecords,
        )
    }
}
