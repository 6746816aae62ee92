package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.viewModels

import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.BillSummaryUiState
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.BillingPeriod
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.BillsError
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.SectionStatus
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.util.BillingUtils
import com.amazon.aws.console.mobile.multiplatform.lib.logging.AppLogger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext

/**
 * Loads the bill summary for [period] and publishes it on `_summary`.
 *
 * A missing network connection, missing credentials or a failed
 * GET_BILLS section end the load with an error state; otherwise the
 * sections are turned into a [BillSummaryUiState] and published on the
 * main dispatcher.
 */
internal suspend fun BillingAndCostManagementViewModel.loadBillSummary(
    isRefresh: Boolean,
    period: BillingPeriod,
) {
    // The job running this load. `loadJob` holds the newest load, so a
    // mismatch means a newer load has taken over.
    val myJob =
        kotlin.coroutines.coroutineContext.job
    try {
        // A refresh keeps the current summary on screen; only a first load resets the state to a
        // bare loading placeholder.
        if (!isRefresh) {
            _summary.update { BillSummaryUiState(isLoading = true) }
        }

        if (!reachabilityService.isNetworkAvailableInKMP()) {
            val error = BillsError.NO_CONNECTION
            _summary.update {
                BillSummaryUiState(isLoading = false, error = error)
            }
            // Every load writes its error state, but only the newest one reports it.
            if (loadJob === myJob) reportBillsLoadError(error)
            return
        }

        val credentials = cachedCredentials(isRefresh) ?: run {
            val error = resolveLoadError(BillsError.GENERIC)
            _summary.update {
                BillSummaryUiState(isLoading = false, error = error)
            }
            if (loadJob === myJob) reportBillsLoadError(error)
            return
        }

        val sections = fetchAllSections(credentials, period)

        // The GET_BILLS response is the required payload — if it didn't
        // decode, we treat the entire load as failed.
        sections.bills ?: run {
            // A missing `billsError` with no bills still counts as a failure, reported as GENERIC.
            val kind = sections.billsError?.let { BillingUtils.billErrorKind(it) }
                ?: BillsError.GENERIC
            val resolved = resolveLoadError(kind)
            AppLogger.e("BillingVM", "loadBillSummary failed for $period: $resolved")
            _summary.update {
                BillSummaryUiState(isLoading = false, error = resolved)
            }
            if (loadJob === myJob) {
                reportBillsLoadError(resolved)
                emitErrorBanner(resolved, sections.billsError)
            }
            return
        }

        // Stored only once GET_BILLS decoded, so `lastSections` never holds a failed load.
        lastSections = sections

        val uiState = toUiState(sections, period)
        // The published summary is assigned on the main dispatcher; the error paths use `update`
        // from the calling context.
        withContext(Dispatchers.Main) {
            _summary.value = uiState
        }

        // CW data point + per-section error DTs, emitted only by the
        // newest load.
        if (loadJob === myJob) {
            logCW("ui_bills_view_loaded")
            // One section data point per non-OK section, so three failed sections log it three
            // times.
            listOf(
                uiState.highlightsStatus,
                uiState.accountsStatus,
                uiState.savingsStatus,
                uiState.invoicesStatus,
                uiState.paymentsStatus,
            ).forEach { status ->
                if (status != SectionStatus.OK) {
                    logCW("dt_error_bills_section")
                }
            }
        }
    } catch (e: kotlin.coroutines.cancellation.CancellationException) {
        // Propagate cancellation.
        throw e
    } catch (e: Throwable) {
        // Any other failure surfaces as an error state so the UI doesn't spin.
        kotlin.coroutines.coroutineContext.ensureActive()
        // Runs before the error is resolved, so an expired session is handled even when the UI
        // only shows a generic error.
        handleExpiredSessionIfNeeded(e)
        AppLogger.e("BillingVM", "loadBillSummary failed for $period: ${e.message}")
        val error = resolveLoadError(BillingUtils.billErrorKind(e))
        _summary.update {
            BillSummaryUiState(isLoading = false, error = error)
        }
        // Unlike the early returns, this path reports and shows the banner without checking
        // `loadJob`, so a superseded load that throws still reports.
        reportBillsLoadError(error)
        emitErrorBanner(error, e)
    } finally {
        // Clear the refreshing flag only if no newer load has
        // superseded this one.
        if (isRefresh && loadJob === myJob) {
            // Cleared in `finally` so a refresh ending in an early return or an error still stops
            // the spinner.
            _isRefreshing.update { false }
        }
    }
}
