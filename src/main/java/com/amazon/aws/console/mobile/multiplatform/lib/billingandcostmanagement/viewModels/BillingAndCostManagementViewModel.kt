/*
 * Loads and shapes one month of billing data for the dashboard, keeps drill-down rows and an
 * invoice PDF download, and emits metrics for every request. A load runs loadBillSummary →
 * fetchAllSections, which starts the bill request and eight paged secondary reads together, then
 * toUiState merges them with the picked payer and provider into the BillSummaryUiState published
 * on summary. Only the bill response is required; each secondary read ends as a SectionFetch whose
 * status marks that section alone as failed. lastSections keeps the last successful load so
 * provider picks and savings drill-downs rebuild without the network. sessionExpiryHandled limits
 * the sign-in redirect to one per load, and invoicePdfJob's identity decides which download may
 * still write state.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.viewModels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.amazon.aws.console.mobile.multiplatform.lib.authentication.KMPAuthenticationManagerInterface
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.BillSummaryUiState
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.BillingDataResult
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.BillingPeriod
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.BillsError
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.ChargeBreakdown
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.ChargeLineItem
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.FinancialRecord
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.GetBillingDataRequest
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.GetBillsRequest
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.GetInvoicePdfRequest
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.GetBillsResponse
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.InvoicePdfDownloadState
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.InvoiceSummary
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.ListInvoiceSummariesRequest
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.ProviderSubtotal
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.SearchFinancialRecordsRequest
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.SectionStatus
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.BillingModelsKt.displayRange
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.network.AccountApi
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.network.BillingApi
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.network.CashApplicationApi
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.network.InvoicingApi
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.util.BillingUtils
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.util.forProvider
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.util.receivedPaymentsTotal
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.util.savingsProductsForSubtype
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.util.toAccountServiceLineItems
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.util.toChargeLineItems
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.util.toInvoicedTotal
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.util.toInvoices
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.util.toPayments
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.util.toPreTaxServiceTotal
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.util.toProviderOptions
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.util.toProviderPostTaxTotal
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.util.toProviders
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.util.toServiceCharges
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.util.toServiceTrees
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.util.toTopSpendHighlight
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.ACMACredentials
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.IdentityServiceDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.logging.AppLogger
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAAPIKey
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAFeature
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAMetricAPIEventBuilder
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAMetricHelper
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMATapName
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAViewDetail
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAViewName
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.CloudWatchMetric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.EMFMetric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.EMFMetricUnit
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.MetricServiceDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAMetricEventAPIEventBuilderKt.acmaMetricApiEvent
import com.amazon.aws.console.mobile.multiplatform.lib.network.HttpResponseCode
import com.amazon.aws.console.mobile.multiplatform.lib.network.KMPNetworkingInterceptorDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.network.KMPReachabilityServiceInterface
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.NetworkError
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.NetworkException
import com.amazon.aws.console.mobile.multiplatform.lib.utils.DateTimeFormatter
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings
import com.amazon.aws.console.mobile.multiplatform.lib.utils.currentTimeMs
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.toLocalDateTime
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

/**
 * ViewModel for the Billing & Cost Management dashboard
 *
 * The monthly bill is assembled from the Bills GetBills response (totals +
 * provider filters + charge tree) plus several secondary reads that enrich,
 * filter, or patch it. The secondary reads are best-effort and report a
 * per-section status; a missing GetBills response answers the Error state.
 */
class BillingAndCostManagementViewModel : ViewModel(), KoinComponent {

    /**
     * Constants shared by the period picker and the three paged fetch helpers.
     */
    companion object {
        /**
         * Code responseCodeFor reports when an error carries no HTTP status; it lies outside
         * 500..599, so such failures never add the _5xx metric.
         */
        private const val NO_HTTP_RESPONSE = 0

        // Months offered in the period picker when the account's created month
        // is unknown or out of range.
        private const val MONTHS_TO_OFFER = 24
        /**
         * availablePeriods accepts a created-month span only in 1..MAX_MONTHS_TO_OFFER; a span
         * above 300, or of zero or less because the created month lies after the current one,
         * falls back to MONTHS_TO_OFFER.
         */
        private const val MAX_MONTHS_TO_OFFER = 300 // 25-year guard against a bad created date
        /**
         * Used both to wrap month 1 back to month 12 and to turn a year difference into months.
         */
        private const val MONTHS_PER_YEAR = 12

        // 20-page safety brake: breaching it logs and ships whatever was
        // collected, so a runaway response can't loop forever.
        private const val PAGE_LIMIT = 20
    }

    /**
     * Job of the most recent invoice PDF download. The download coroutine compares its own Job
     * against this by identity, so clearing or replacing it silences the older coroutine's state
     * writes.
     */
    private var invoicePdfJob: Job? = null
    /**
     * These dependencies are resolved lazily by Koin's inject delegate on first access, not when
     * the ViewModel is built.
     */
    private val acmaMetricService: MetricServiceDelegate by inject()
    private val identityService: IdentityServiceDelegate by inject()
    private val billingApi: BillingApi by inject()
    private val invoicingApi: InvoicingApi by inject()
    private val cashApplicationApi: CashApplicationApi by inject()
    private val accountApi: AccountApi by inject()
    private val networkingInterceptor: KMPNetworkingInterceptorDelegate by inject()
    /**
     * Formats the anniversary invoice issued date, given in epoch seconds, in UTC for the summary.
     */
    private val dateTimeFormatter = DateTimeFormatter()
    /**
     * Asked for credentials by cachedCredentials whenever nothing is cached.
     */
    private val authenticationManager: KMPAuthenticationManagerInterface by inject()
    /**
     * Consulted only by resolveLoadError, to tell a generic failure apart from having no network.
     */
    private val reachabilityService: KMPReachabilityServiceInterface by inject()

    // Cached ACMA credentials; fetched from the authentication manager when
    // absent or when a refresh is forced.
    private var credentials: ACMACredentials? = null

    /**
     * Asks the authentication manager only when nothing is cached or forceRefresh is true. A null
     * answer leaves the cache empty, so the next call asks again; callers treat null as a failed
     * load, drill-down or download.
     */
    private suspend fun cachedCredentials(forceRefresh: Boolean = false): ACMACredentials? {
        if (forceRefresh || credentials == null) {
            credentials = authenticationManager.getACMACredentialsForKMP()
        }
        return credentials
    }

    /** Dispatcher for the background work; Dispatchers.IO unless replaced, e.g. under test. */
    var dispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * Job of the load in flight; loadBillSummary cancels it before starting another, so only the
     * newest load goes on to write summary.
     */
    private var loadJob: Job? = null

    /**
     * Starts with the first state field true, the same field loadBillSummary sets through
     * copy(true) while a non-refresh load runs.
     */
    private val _summary = MutableStateFlow(BillSummaryUiState(true))
    val summary: StateFlow<BillSummaryUiState> = _summary.asStateFlow()

    // Sections of the last successful load; provider picks re-derive the state from them.
    private var lastSections: BillSections? = null

    // Set once an expired session has been reported for the current load, so
    // the sign-out redirect fires only once per load.
    private var sessionExpiryHandled = false

    /**
     * True while a pull-to-refresh is shown; refresh sets it, and the load it starts clears it
     * when it ends, as does the start of any non-refresh load.
     */
    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = _isRefreshing.asStateFlow()

    // Theme override: null = follow system
    private val _isDarkModeOverride = MutableStateFlow<Boolean?>(null)
    /**
     * Null means no override; setIsDarkMode is the only writer and nothing here clears it.
     */
    val isDarkModeOverride: StateFlow<Boolean?> = _isDarkModeOverride.asStateFlow()

    // Defaults to the current month.
    private val _selectedPeriod = MutableStateFlow(currentPeriod())
    /**
     * selectPeriod only writes this value and starts no load; refresh and selectPayer read it to
     * choose which month to load.
     */
    val selectedPeriod: StateFlow<BillingPeriod> = _selectedPeriod.asStateFlow()

    /**
     * Set here to Idle, Downloading(invoiceId) or Error(invoiceId, message); downloadInvoicePdf
     * refuses to start while it is Downloading, so at most one PDF fetch runs at a time.
     */
    private val _invoicePdfDownloadState =
        MutableStateFlow<InvoicePdfDownloadState>(InvoicePdfDownloadState.Idle)

    val invoicePdfDownloadState: StateFlow<InvoicePdfDownloadState> =
        _invoicePdfDownloadState.asStateFlow()

    /**
     * Transient section/card read error messages for a banner -- one-shot, no replay
     */
    private val _bannerMessage = MutableSharedFlow<String>(extraBufferCapacity = 1)
    /**
     * With no replay and one buffer slot, tryEmit in emitErrorBanner never suspends; a message
     * sent while nobody collects is not kept for collectors that arrive later.
     */
    val bannerMessage: SharedFlow<String> = _bannerMessage.asSharedFlow()

    /**
     * The account's created month, resolved once from GetAccountInformation so
     * the period picker closes at creation. Null until loaded, or when the
     * call/date is unavailable, which keeps the default range.
     */
    private val _accountCreatedPeriod = MutableStateFlow<BillingPeriod?>(null)
    /**
     * Written only by loadAccountCreatedPeriod and only with a parsed month; availablePeriods
     * reads it on every call, so a later resolution widens or narrows the picker.
     */
    val accountCreatedPeriod: StateFlow<BillingPeriod?> = _accountCreatedPeriod.asStateFlow()

    /**
     * The payer the user picked from the switcher; used when resolving the
     * payer the summary is scoped to.
     */
    private val pickedPayer = MutableStateFlow<String?>(null)

    /**
     * The user's provider pick; never reset here, so it outlives reloads and stays until the next
     * pick, with toUiState resolving it against the providers present.
     */
    private val pickedProvider = MutableStateFlow<String?>(null)

    //#region Lifecycle

    /**
     * Starts the data load for [period], cancelling any load in flight.
     *
     * Pass [keepVisible] = true for a pull-to-refresh, which keeps the
     * refreshing indicator on; otherwise it is cleared.
     */
    fun loadBillSummary(period: BillingPeriod, keepVisible: Boolean = false) {
        // Cancelling the previous load also cancels its pending requests, which run as children
        // inside fetchAllSections' coroutineScope, so old-period or old-payer data cannot
        // overwrite summary.
        loadJob?.cancel()
        if (!keepVisible) _isRefreshing.value = false
        // A new load may fire the sign-in redirect once again.
        sessionExpiryHandled = false
        loadJob = viewModelScope.launch(dispatcher) {
            // A pull-to-refresh leaves the shown state untouched; any other load sets the first
            // state field back to true and keeps the rest of the old state until the result
            // arrives.
            if (!keepVisible) _summary.update { it.copy(true) }
            // Null credentials skip every request and leave sections null, which the check below
            // handles exactly like a missing bill.
            val sections = cachedCredentials()?.let { fetchAllSections(it, period) }
            // Only the bill response decides success; secondary sections can come back empty with
            // a failure status and still yield a normal state.
            if (sections?.bills == null) {
                // The failure is always classified from GENERIC, so this path ends as
                // NO_CONNECTION when reachability reports no network and as GENERIC otherwise.
                val error = resolveLoadError(BillsError.GENERIC)
                reportBillsLoadError(error)
                emitErrorBanner(error, sections?.billsError)
                // Keeps the old content and sets the loading field to false with the resolved
                // error.
                _summary.update { it.copy(false, error) }
            } else {
                // Stored only on success, so selectProvider and toggleSavingsExpansion always work
                // from the last good load.
                lastSections = sections
                _summary.value = toUiState(sections, period)
            }
            // Cleared after either outcome, which ends a pull-to-refresh spinner.
            _isRefreshing.value = false
        }
    }

    /**
     * Resolves the account's created month for the period picker. Runs once;
     * any failure keeps the default range.
     */
    fun loadAccountCreatedPeriod() {
        // Once a month is stored the call does nothing; until then every call starts a new fetch,
        // including after a failure.
        if (_accountCreatedPeriod.value != null) return
        viewModelScope.launch(dispatcher) {
            try {
                // Without credentials the picker keeps its default range and nothing is logged.
                val credentials = cachedCredentials() ?: return@launch
                val accountInfoResult = trackApiCall(ACMAAPIKey.BILLS_GET_ACCOUNT_INFORMATION) {
                    accountApi.getAccountInformation(credentials)
                }
                // A failed call and a response with no date both end here as a missing date;
                // trackApiCall has already logged the call's own metrics.
                val accountCreatedDate = accountInfoResult.getOrNull()?.AccountCreatedDate
                if (accountCreatedDate == null) {
                    AppLogger.i("BillingVM", "No account created date; period picker keeps its default range.")
                    return@launch
                }
                // Instant.parse expects an ISO-8601 instant; runCatching turns a parse error into
                // a null period, and the month is read in UTC.
                val period = runCatching {
                    Instant.parse(accountCreatedDate).toLocalDateTime(TimeZone.UTC)
                }.getOrNull()?.let { BillingPeriod(it.year, it.monthNumber) }
                if (period == null) {
                    // An unparseable date logs the same error metric as a thrown failure below.
                    logCW("dt_error_bills_account_info")
                    AppLogger.e("BillingVM", "Unparseable AccountCreatedDate: $accountCreatedDate")
                    return@launch
                }
                _accountCreatedPeriod.value = period
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                logCW("dt_error_bills_account_info")
                AppLogger.e("BillingVM", "loadAccountCreatedPeriod failed; keeping default range: ${e.message}")
            }
        }
    }

    //#endregion

    //#region Actions

    /** Refresh from the top app bar — drives the pull-to-refresh indicator. */
    fun refresh() {
        // Both metrics are emitted before the reload starts, once per tap.
        logTap(ACMATapName.BILLS_PULL_REFRESH)
        logCW("ui_bills_pull_refresh")
        // Set before the load so the indicator shows at once; keepVisible = true makes
        // loadBillSummary leave it on until the load finishes.
        _isRefreshing.value = true
        loadBillSummary(_selectedPeriod.value, keepVisible = true)
    }

    /**
     * Switch the cost period. Same-period picks short-circuit.
     *
     * An in-flight PDF download is cancelled and its spinner dropped — the
     * download is keyed to a row of the old period.
     */
    fun selectPeriod(period: BillingPeriod) {
        // An equal pick returns before touching the PDF download, so re-picking the shown month
        // leaves a running download alone.
        if (period == _selectedPeriod.value) return
        cancelInvoicePdfDownload()
        // No load starts here; only selectedPeriod changes.
        _selectedPeriod.value = period
    }

    /**
     * Switch which payer the summary is scoped to and reload. Same-payer
     * picks short-circuit.
     */
    fun selectPayer(id: String) {
        // Compares with the raw pick, not the payer toUiState resolved, so the first explicit pick
        // of the payer already shown still reloads.
        if (id == pickedPayer.value) return
        cancelInvoicePdfDownload()
        pickedPayer.value = id
        // Reloads the current period; the new pick takes effect when toUiState resolves the payer.
        loadBillSummary(_selectedPeriod.value)
    }

    /**
     * Pick the service-charges provider pill. Provider is a view-side
     * filter, so no reload — just re-narrow the already-loaded state.
     * Same-id picks are ignored.
     */
    fun selectProvider(id: String) {
        // Compares with the provider summary shows, which toUiState resolved, not with
        // pickedProvider.
        if (id == _summary.value.selectedProvider) return
        pickedProvider.value = id
        // Before any successful load lastSections is null, so only pickedProvider changes and the
        // pick applies on the next load. Otherwise the whole state is rebuilt from the cached
        // sections.
        lastSections?.let { sections -> _summary.update { toUiState(sections, _selectedPeriod.value) } }
    }

    /**
     * Tap-to-toggle the per-account breakdown under the Top Accounts strip.
     * Tapping an already-expanded row collapses it; tapping a collapsed row
     * fetches its per-service breakdown.
     */
    fun toggleAccountExpansion(period: BillingPeriod, accountId: String) = toggleBreakdown(
        key = accountId,
        cache = { summary -> summary.accountServices },
        setCache = { summary, map -> summary.copy(accountServices = map) },
        failureLabel = "account",
    ) { credentials ->
        trackApiCall(ACMAAPIKey.BILLS_GET_BILLS_FOR_LINKED_ACCOUNT) {
            // Scoped to the payer summary shows; a failed call or an empty response gives null,
            // which toggleBreakdown turns into an error row.
            billingApi.getBillsForLinkedAccount(credentials, BillingUtils.billsForLinkedAccountRequest(period, accountId, _summary.value.selectedPayer))
        }.getOrNull()?.toAccountServiceLineItems()
    }

    /**
     * Tap-to-toggle the regional breakdown under a Service Charges row. Reads
     * the per-service region tree the GetBills call already returned
     * (pre-built into [BillSummaryUiState.serviceTrees]) — no extra
     * round-trip. A row with no prebuilt tree gets an error breakdown.
     */
    fun toggleServiceExpansion(period: BillingPeriod, productKey: String) {
        // A row already present, whether filled or errored, collapses on this tap.
        if (_summary.value.serviceRegions.containsKey(productKey)) {
            _summary.update { it.copy(serviceRegions = it.serviceRegions - productKey) }
            return
        }
        // serviceTrees was built in toUiState for the payer and provider shown, so the regions
        // match the current filters without a request.
        val regions = _summary.value.serviceTrees[productKey]
        // A missing tree opens the row at once as a finished, errored breakdown rather than a
        // spinner.
        if (regions == null) {
            _summary.update {
                it.copy(serviceRegions = it.serviceRegions + (productKey to ChargeBreakdown(false, true)))
            }
        } else {
            _summary.update {
                it.copy(
                    serviceRegions = it.serviceRegions +
                        (productKey to ChargeBreakdown(false, false, regions)),
                )
            }
        }
    }

    /** Tap-to-expand a savings subtype row. Mirrors [toggleServiceExpansion]
     * with no network: the source products already came in the
     * GetBillingData fetch and are split by subtype here. */
    fun toggleSavingsExpansion(subtype: String) {
        // An open subtype row collapses on this tap.
        if (_summary.value.savingsServices.containsKey(subtype)) {
            _summary.update { it.copy(savingsServices = it.savingsServices - subtype) }
            return
        }
        // Empty when a subtype has no matching rows, so the row never spins forever.
        val items = lastSections?.savingsFetch?.items?.let { fetched ->
            savingsProductsForSubtype(fetched, subtype, _summary.value.selectedPayer)
        }.orEmpty()
        // Every closed row opens at once with a finished breakdown built from the cached savings
        // items, even when the list is empty.
        _summary.update {
            it.copy(savingsServices = it.savingsServices + (subtype to ChargeBreakdown(false, false, items)))
        }
    }

    /**
     * Shared collapse/expand for a drill-down row: collapses an open row,
     * otherwise marks it loading and fetches its items in the background.
     */
    private fun toggleBreakdown(
        key: String,
        cache: (BillSummaryUiState) -> Map<String, ChargeBreakdown>,
        setCache: (BillSummaryUiState, Map<String, ChargeBreakdown>) -> BillSummaryUiState,
        failureLabel: String,
        fetch: suspend (ACMACredentials) -> List<ChargeLineItem>?,
    ) {
        // A key present means the row is open or still loading; either way this tap removes it,
        // and a fetch still running then finds no loading entry and drops its result.
        if (cache(_summary.value).containsKey(key)) {
            _summary.update { setCache(it, cache(it) - key) }
            return
        }

        // Writes without checking; used only for the loading marker placed before the fetch.
        fun putBreakdown(breakdown: ChargeBreakdown) {
            _summary.update { setCache(it, cache(it) + (key to breakdown)) }
        }

        // Only lands while the row is still loading; a collapse in the meantime wins.
        fun putResultIfStillLoading(breakdown: ChargeBreakdown) {
            // MutableStateFlow.update retries the lambda when the value changed meanwhile, so the
            // loading check and the write use the same snapshot.
            _summary.update { state ->
                if (cache(state)[key]?.isLoading == true) {
                    setCache(state, cache(state) + (key to breakdown))
                } else {
                    state
                }
            }
        }

        // The row shows loading before any background work is scheduled.
        putBreakdown(ChargeBreakdown(true))
        viewModelScope.launch(dispatcher) {
            val credentials = cachedCredentials()
            if (credentials == null) {
                putResultIfStillLoading(ChargeBreakdown(false, true))
                return@launch
            }
            // fetch answers null both for a failed call and for a missing response, and both show
            // the same error row.
            val items = fetch(credentials)
            if (items == null) {
                AppLogger.e("BillingVM", "$failureLabel drill-down failed")
                putResultIfStillLoading(ChargeBreakdown(false, true))
                return@launch
            }
            // The success result is written from the main dispatcher; the error results above are
            // written from the background dispatcher.
            withContext(Dispatchers.Main) {
                putResultIfStillLoading(ChargeBreakdown(false, false, items))
            }
        }
    }

    //#endregion

    //#region Invoice PDF
    fun clearInvoicePdfDownloadError() {
        // Only an Error is cleared, so dismissing an error can never hide a running download.
        if (_invoicePdfDownloadState.value is InvoicePdfDownloadState.Error) {
            _invoicePdfDownloadState.value = InvoicePdfDownloadState.Idle
        }
    }

    /**
     * Fetch a pre-signed invoice PDF URL and hand it to [onUrl]. Loading is
     * scoped to [invoiceId] via [InvoicePdfDownloadState] so only the tapped
     * row spins. A cancellation mid-flight (period/payer switch) is rethrown;
     * the switch itself resets the state.
     */
    fun downloadInvoicePdf(invoiceId: String, onUrl: (String) -> Unit) {
        // A second tap, even on another row, is ignored while any download runs, and logs no tap
        // metric.
        if (_invoicePdfDownloadState.value is InvoicePdfDownloadState.Downloading) return
        logTap(ACMATapName.BILLS_DOWNLOAD_PDF)
        // Set before launching, so the tapped row spins at once and the guard above holds from
        // this point.
        _invoicePdfDownloadState.value = InvoicePdfDownloadState.Downloading(invoiceId)
        val job = viewModelScope.launch(dispatcher) {
            // This coroutine's own Job, compared by identity with invoicePdfJob to tell whether
            // this download is still the current one.
            val current = coroutineContext.job
            // Re-check per write: a switch during the fetch must not stamp
            // Idle/Error over its successor's state.
            fun logResultIfActive(metric: String) {
                // Used only for the success metric; the error metrics below are logged whether or
                // not this download is still current.
                if (invoicePdfJob === current) logCW(metric)
            }

            fun setIfActive(next: InvoicePdfDownloadState) {
                if (invoicePdfJob === current) _invoicePdfDownloadState.value = next
            }
            try {
                // Without credentials the row gets the same localized error as a failed request.
                val creds = cachedCredentials() ?: run {
                    logCW("dt_error_bills_pdf_download")
                    setIfActive(
                        InvoicePdfDownloadState.Error(
                            invoiceId,
                            Strings.BILLING_PDF_DOWNLOAD_ERROR.localized(),
                        ),
                    )
                    return@launch
                }
                val pdfResult = trackApiCall(ACMAAPIKey.BILLS_GET_INVOICE_PDF) {
                    invoicingApi.getInvoicePdf(creds, GetInvoicePdfRequest(invoiceId))
                }
                // A failed result can also fire the once-per-load sign-in redirect before the
                // error state is set.
                pdfResult.onFailure {
                    handleExpiredSessionIfNeeded(it)
                    AppLogger.e("BillingVM", "Invoice PDF download failed: $it")
                    logCW("dt_error_bills_pdf_download")
                    setIfActive(
                        InvoicePdfDownloadState.Error(
                            invoiceId,
                            Strings.BILLING_PDF_DOWNLOAD_ERROR.localized(),
                        ),
                    )
                    return@launch
                }
                // A successful response with no URL, or a blank one, is treated like a failed
                // request.
                val url = pdfResult.getOrNull()?.invoicePdf?.documentUrl
                if (url.isNullOrBlank()) {
                    logCW("dt_error_bills_pdf_download")
                    setIfActive(
                        InvoicePdfDownloadState.Error(
                            invoiceId,
                            Strings.BILLING_PDF_DOWNLOAD_ERROR.localized(),
                        ),
                    )
                    return@launch
                }
                // A switch fired during the fetch must not open a stale PDF.
                if (invoicePdfJob !== current) return@launch
                // onUrl runs on the main dispatcher and only for the current download.
                withContext(Dispatchers.Main) { onUrl(url) }
                logResultIfActive("ui_bills_pdf_download_success")
                // Back to Idle after the URL is handed over, which lets the next download start.
                setIfActive(InvoicePdfDownloadState.Idle)
            } catch (e: CancellationException) {
                // Rethrow as-is so structured cancellation still propagates.
                throw e
            } catch (e: Throwable) {
                // Exceptions thrown by the call, rather than returned in its Result, are handled
                // like a failed result.
                handleExpiredSessionIfNeeded(e)
                AppLogger.e("BillingVM", "Invoice PDF download failed: ${e.message}")
                logCW("dt_error_bills_pdf_download")
                setIfActive(
                    InvoicePdfDownloadState.Error(
                        invoiceId,
                        Strings.BILLING_PDF_DOWNLOAD_ERROR.localized(),
                    ),
                )
            }
        }
        // Stored after launch; cancelInvoicePdfDownload cancels through this reference and clears
        // it, which also turns any later state write of the old coroutine into a no-op.
        invoicePdfJob = job
    }

    /** Cancels an in-flight PDF download and drops its spinner.
     * No state change when nothing is downloading. */
    private fun cancelInvoicePdfDownload() {
        // Cancelling makes the coroutine leave through its CancellationException branch, which
        // writes no state.
        invoicePdfJob?.cancel()
        invoicePdfJob = null
        // An Error state is kept, so a failure message survives a period or payer switch until
        // clearInvoicePdfDownloadError.
        if (_invoicePdfDownloadState.value is InvoicePdfDownloadState.Downloading) {
            _invoicePdfDownloadState.value = InvoicePdfDownloadState.Idle
        }
    }

    //#endregion

    //#region Periods

    /** The current month, or [currentPeriodOverride] when set. */
    fun currentPeriod(): BillingPeriod =
        currentPeriodOverride ?: nowInstant().toLocalDateTime(TimeZone.currentSystemDefault()).let {
            // kotlinx-datetime months are numbered 1..12, the same range availablePeriods steps
            // through.
            BillingPeriod(it.year, it.monthNumber)
        }

    /**
     * Periods for the picker, newest first: back to the account's created
     * month when known and in range, else [MONTHS_TO_OFFER] months.
     */
    fun availablePeriods(): List<BillingPeriod> {
        // The list starts at this period and runs backwards.
        val current = currentPeriod()
        // Example: current month 3 and created month 11 of the year before give 3 - 11 + 12 + 1 =
        // 5 periods: months 3, 2 and 1, then 12 and 11 of the year before.
        val count = _accountCreatedPeriod.value
            ?.let { monthsBetweenInclusive(it, current) }
            ?.takeIf { it in 1..MAX_MONTHS_TO_OFFER }
            ?: MONTHS_TO_OFFER
        var year = current.year
        var month = current.month
        // Each element keeps year and month before stepping back one month, wrapping month 1 to
        // month 12 of the previous year.
        return List(count) {
            val period = BillingPeriod(year, month)
            if (--month < 1) {
                year--
                month = MONTHS_PER_YEAR
            }
            period
        }
    }

    /**
     * Counts both ends, so the same month gives 1; a from-period after to gives zero or less,
     * which availablePeriods rejects.
     */
    private fun monthsBetweenInclusive(from: BillingPeriod, to: BillingPeriod): Int =
        to.month - from.month + (to.year - from.year) * MONTHS_PER_YEAR + 1

    /**
     * nowMillisOverride pins the clock for currentPeriod, the prior-period cutoff and toUiState's
     * today.
     */
    private fun nowInstant(): Instant =
        nowMillisOverride?.let { Instant.fromEpochMilliseconds(it) } ?: Clock.System.now()

    // For the in-progress month, the prior period is compared only up to the
    // same point one month back.
    private fun priorPeriodCutoffMillis(period: BillingPeriod): Long? {
        // Only the month in progress gets a cutoff: the instant one calendar month before now, in
        // UTC, so the prior month is summed up to the same point.
        val current = currentPeriod()
        if (period.year == current.year && period.month == current.month) {
            return nowInstant().minus(1, DateTimeUnit.MONTH, TimeZone.UTC).toEpochMilliseconds()
        }
        // Past periods get null, so their prior month is compared in full.
        return null
    }

    //#endregion

    //#region Calls
    private suspend fun BillingAndCostManagementViewModel.accountInfoResult(credentials: ACMACredentials) =
        accountApi.getAccountInformation(credentials)

    /**
     * Replaces the whole summary with the given state.
     */
    private fun BillingAndCostManagementViewModel.updateBillSummary(uiState: BillSummaryUiState) =
        _summary.update { uiState }

    /**
     * Requests the invoice PDF for [invoiceId] from the invoicing API.
     */
    internal suspend fun BillingAndCostManagementViewModel.fetchInvoicePdf(
        credentials: ACMACredentials,
        invoiceId: String
    ) =
        invoicingApi.getInvoicePdf(credentials, GetInvoicePdfRequest(invoiceId))

    /**
     * Fetch bills for a specific linked account, for the payer currently selected in the summary state.
     */
    internal suspend fun BillingAndCostManagementViewModel.fetchAccountBills(credentials: ACMACredentials, period: BillingPeriod, accountId: String) =
        billingApi.getBillsForLinkedAccount(
            credentials,
            BillingUtils.billsForLinkedAccountRequest(period, accountId, _summary.value.selectedPayer),
        )

    /**
     * Fetches the bills for [period] with the `ServiceProvider` entity type.
     */
    internal suspend fun BillingAndCostManagementViewModel.fetchBillsSection(
        credentials: ACMACredentials,
        period: BillingPeriod
    ) = billingApi.getBills(
        credentials,
        GetBillsRequest(
            billingPeriod = period,
            groupBy = "ServiceProvider"
        )
    )

    /**
     * Runs [fetchBillsSection] under API-call tracking for [ACMAAPIKey.BILLS_GET_BILLS].
     */
    internal suspend fun BillingAndCostManagementViewModel.fetchBillsTracked(
        credentials: ACMACredentials,
        period: BillingPeriod
    ) =
        trackApiCall(ACMAAPIKey.BILLS_GET_BILLS) {
            // Timed and counted under the getbills metric slug.
            fetchBillsSection(credentials, period)
        }

    /**
     * Pull **all** [FinancialRecord]s for the given [id] in [period].
     */
    internal suspend fun BillingAndCostManagementViewModel.fetchFinancialRecordsSection(
        credentials: ACMACredentials,
        id: String,
        period: BillingPeriod
    ): SectionFetch<FinancialRecord> = fetchAllFinancialRecords(
        credentials,
        BillingUtils.financialRecordsRequest(id, period)
    )

    /**
     * Pull **all** [InvoiceSummary]s for the given [id] in [period].
     */
    internal suspend fun BillingAndCostManagementViewModel.fetchInvoicesSection(
        credentials: ACMACredentials,
        period: BillingPeriod,
        id: String
    ): SectionFetch<InvoiceSummary> = fetchAllInvoiceSummaries(
        credentials,
        BillingUtils.invoicesRequest(period, id)
    )

    /**
     * Region top-spend fetch for the **prior** billing period, using [priorCutoff].
     */
    internal suspend fun BillingAndCostManagementViewModel.fetchPriorRegionSection(
        credentials: ACMACredentials,
        priorPeriod: BillingPeriod,
        priorCutoff: Long?
    ): SectionFetch<BillingDataResult> = fetchAllBillingData(
        credentials,
        BillingUtils.topSpendRequest(priorPeriod, "REGION").copy(timestampInMilliseconds = priorCutoff)
    )

    /**
     * Prior-period product ranking, cut at priorCutoff when it is non-null, the same request
     * fetchAllSections sends for the prior service section.
     */
    private suspend fun BillingAndCostManagementViewModel.priorServiceDeferred(
        credentials: ACMACredentials,
        priorPeriod: BillingPeriod,
        priorCutoff: Long?,
    ): BillingAndCostManagementViewModel.SectionFetch<BillingDataResult> = fetchAllBillingData(
        credentials,
        BillingUtils.topSpendRequest(
            priorPeriod,
            dimension = "PRODUCT_NAME",
        ).copy(timestampInMilliseconds = priorCutoff),
    )

    /**
     * Region ranking for the period itself, with no cutoff.
     */
    private suspend fun BillingAndCostManagementViewModel.regionDeferred(
        credentials: ACMACredentials,
        period: BillingPeriod,
    ): BillingAndCostManagementViewModel.SectionFetch<BillingDataResult> = fetchAllBillingData(
        credentials,
        BillingUtils.topSpendRequest(
            period,
            dimension = "REGION",
        ),
    )

    /**
     * Savings lines for the period, paged like the other billing-data reads.
     */
    private suspend fun BillingAndCostManagementViewModel.savingsDeferred(
        credentials: ACMACredentials,
        period: BillingPeriod,
    ): BillingAndCostManagementViewModel.SectionFetch<BillingDataResult> =
        fetchAllBillingData(credentials, BillingUtils.savingsRequest(period))

    /**
     * Product ranking for the period itself, with no cutoff.
     */
    private suspend fun BillingAndCostManagementViewModel.serviceDeferred(
        credentials: ACMACredentials,
        period: BillingPeriod,
    ): BillingAndCostManagementViewModel.SectionFetch<BillingDataResult> = fetchAllBillingData(
        credentials,
        BillingUtils.topSpendRequest(
            period,
            dimension = "PRODUCT_NAME",
        ),
    )

    /**
     * Fetch GetBills and all secondary sections concurrently and assemble a
     * BillSections.
     *
     * Secondary calls return [SectionFetch] (items + [SectionStatus]); the
     * paged ones walk their NextToken via the fetchAll* helpers.
     */
    private suspend fun fetchAllSections(
        credentials: ACMACredentials,
        period: BillingPeriod,
    ): BillSections = coroutineScope {
        // Month 1's prior period is month 12 of the year before; any other month steps back one in
        // the same year.
        val priorPeriod = if (period.month == 1) {
            BillingPeriod(period.year - 1, MONTHS_PER_YEAR)
        } else {
            BillingPeriod(period.year, period.month - 1)
        }
        // Computed once and shared by both prior-period requests so they cut at the same instant.
        val priorCutoffMillis = priorPeriodCutoffMillis(period)
        // All nine requests start before any is awaited, so they run concurrently; coroutineScope
        // keeps them children of the load job, so cancelling the load cancels every one.
        val billsResult = async {
            trackApiCall(ACMAAPIKey.BILLS_GET_BILLS) { billingApi.getBills(credentials, GetBillsRequest(period, groupBy = BillingUtils.GROUP_BY_SERVICE_PROVIDER_PARAM)) }
        }
        val serviceFetch = async {
            fetchAllBillingData(credentials, BillingUtils.topSpendRequest(period, "PRODUCT_NAME"))
        }
        val regionFetch = async {
            fetchAllBillingData(credentials, BillingUtils.topSpendRequest(period, "REGION"))
        }
        val priorServiceFetch = async {
            fetchAllBillingData(credentials, BillingUtils.topSpendRequest(priorPeriod, "PRODUCT_NAME").copy(timestampInMilliseconds = priorCutoffMillis))
        }
        val priorRegionFetch = async {
            fetchAllBillingData(credentials, BillingUtils.topSpendRequest(priorPeriod, "REGION").copy(timestampInMilliseconds = priorCutoffMillis))
        }
        val accountFetch = async {
            // The boolean tells the accounts request whether the period is the month in progress.
            fetchAllBillingData(credentials, BillingUtils.accountsRequest(period, period == currentPeriod()))
        }
        val savingsFetch = async {
            fetchAllBillingData(credentials, BillingUtils.savingsRequest(period))
        }
        val invoicesFetch = async {
            // Invoices and financial records are requested for the signed-in account id; with no
            // current identity orEmpty passes an empty id.
            fetchAllInvoiceSummaries(credentials, BillingUtils.invoicesRequest(period, identityService.getCurrentIdentityForKMP()?.accountId.orEmpty()))
        }
        val financialRecordsFetch = async {
            fetchAllFinancialRecords(credentials, BillingUtils.financialRecordsRequest(identityService.getCurrentIdentityForKMP()?.accountId.orEmpty(), period))
        }
        // The bill result is awaited first so an expired session is reported as soon as it is
        // known; the other awaits follow while BillSections is built.
        val bills = billsResult.await()
        bills.onFailure { handleExpiredSessionIfNeeded(it) }
        BillSections(
            accountId = identityService.getCurrentIdentityForKMP()?.accountId,
            bills = bills.getOrNull(),
            billsError = bills.exceptionOrNull(),
            serviceFetch = serviceFetch.await(),
            regionFetch = regionFetch.await(),
            priorServiceResults = priorServiceFetch.await().items,
            priorRegionResults = priorRegionFetch.await().items,
            accountFetch = accountFetch.await(),
            savingsFetch = savingsFetch.await(),
            invoicesFetch = invoicesFetch.await(),
            financialRecordsFetch = financialRecordsFetch.await(),
        )
    }

    /**
     * Walks GetBillingData via its NextToken, appending pages until the
     * token runs out. Paging varies only the token on the base request.
     */
    private suspend fun fetchAllBillingData(
        credentials: ACMACredentials,
        request: GetBillingDataRequest,
    ): SectionFetch<BillingDataResult> {
        val all = mutableListOf<BillingDataResult>()
        var token: String? = null
        var pageIndex = 0
        // Each pass sends the base request with only nextToken changed, starting from a null
        // token.
        while (true) {
            val result = trackApiCall(ACMAAPIKey.BILLS_GET_BILLING_DATA) {
                billingApi.getBillingData(credentials, request.copy(nextToken = token))
            }
            result.onFailure { handleExpiredSessionIfNeeded(it) }
            // A failed page ends the walk: before any page it yields an empty section with a
            // failure status, after one it keeps what was collected.
            val page = result.getOrNull() ?: return firstPageFailureOrPartial(all, result, pageIndex)
            all.addAll(page.results)
            // A blank token counts as the end of the data.
            token = page.nextToken?.takeIf(String::isNotBlank)
            // After the 20th good page a remaining token stops the walk with those 20 pages; if
            // the 20th page was the last, the normal end below applies.
            if (++pageIndex >= PAGE_LIMIT && token != null) {
                AppLogger.e("BillingVM", "GetBillingData hit the 20-page guard; results may be truncated.")
                return SectionFetch(all)
            }
            if (token == null) return SectionFetch(all)
        }
    }

    // Same NextToken walk for SearchFinancialRecords.
    private suspend fun fetchAllFinancialRecords(
        credentials: ACMACredentials,
        request: SearchFinancialRecordsRequest,
    ): SectionFetch<FinancialRecord> {
        val all = mutableListOf<FinancialRecord>()
        var token: String? = null
        var pageIndex = 0
        while (true) {
            val result = trackApiCall(ACMAAPIKey.BILLS_SEARCH_FINANCIAL_RECORDS) {
                // Paging, the 20-page guard and failure handling match fetchAllBillingData; items
                // come from each page's financialRecords.
                cashApplicationApi.searchFinancialRecords(credentials, request.copy(nextToken = token))
            }
            result.onFailure { handleExpiredSessionIfNeeded(it) }
            val page = result.getOrNull() ?: return firstPageFailureOrPartial(all, result, pageIndex)
            all.addAll(page.financialRecords)
            token = page.nextToken?.takeIf(String::isNotBlank)
            if (++pageIndex >= PAGE_LIMIT && token != null) {
                AppLogger.e("BillingVM", "SearchFinancialRecords hit the 20-page guard; results may be truncated.")
                return SectionFetch(all)
            }
            if (token == null) return SectionFetch(all)
        }
    }

    // Same NextToken walk for invoice summaries; filters ride the base request.
    private suspend fun fetchAllInvoiceSummaries(
        credentials: ACMACredentials,
        request: ListInvoiceSummariesRequest,
    ): SectionFetch<InvoiceSummary> {
        val all = mutableListOf<InvoiceSummary>()
        var token: String? = null
        var pageIndex = 0
        while (true) {
            val result = trackApiCall(ACMAAPIKey.BILLS_LIST_INVOICE_SUMMARIES) {
                // Paging and failure handling match fetchAllBillingData; items come from each
                // page's invoiceSummaries.
                invoicingApi.listInvoiceSummaries(credentials, request.copy(nextToken = token))
            }
            result.onFailure { handleExpiredSessionIfNeeded(it) }
            val page = result.getOrNull() ?: return firstPageFailureOrPartial(all, result, pageIndex)
            all.addAll(page.invoiceSummaries)
            token = page.nextToken?.takeIf(String::isNotBlank)
            if (++pageIndex >= PAGE_LIMIT && token != null) {
                AppLogger.e("BillingVM", "ListInvoiceSummaries hit the 20-page guard; results may be truncated.")
                return SectionFetch(all)
            }
            if (token == null) return SectionFetch(all)
        }
    }

    /**
     * A failure after the first page keeps what was collected; a failed
     * first page yields an empty section with its failure status.
     */
    private fun <T> firstPageFailureOrPartial(items: List<T>, result: Result<*>, pages: Int): SectionFetch<T> {
        // A later-page failure returns the collected items with the default OK status, so the
        // section shows partial data without a failure flag.
        if (pages > 0) return SectionFetch(items)
        // BillingUtils maps the exception to a section status; a failure with no exception falls
        // back to LOAD_ERROR.
        val status = result.exceptionOrNull()?.let { BillingUtils.sectionFailureStatus(it) }
            ?: SectionStatus.LOAD_ERROR
        return SectionFetch(emptyList(), status)
    }

    /**
     * Wraps an API call with the `api_bills_<op>` CloudWatch metrics
     * (attempt, `_s`, `_f`, `_5xx`, `_latency`) and the API event.
     */
    private suspend fun <T> trackApiCall(apiKey: ACMAAPIKey, call: suspend () -> Result<T>): Result<T> {
        // Keys without a slug get no CloudWatch metrics but still get the API event when the call
        // returns a Result.
        val metric = billsApiOpSlug(apiKey)?.let { "api_bills_$it" }
        // The attempt is counted before the call runs.
        metric?.let { logCW(it) }
        val start = currentTimeMs()

        // Latency covers the whole call, including one that throws.
        fun emitLatency() {
            if (metric != null) {
                logCW("${metric}_latency", (currentTimeMs() - start).toDouble(), EMFMetricUnit.Milliseconds)
            }
        }

        // Example: a returned API error with status 503 on the getbills slug logs
        // api_bills_getbills_f and then api_bills_getbills_5xx.
        fun emitFailure(error: Throwable) {
            if (metric == null) return
            logCW("${metric}_f")
            val code = responseCodeFor(error)
            if (code in 500..599) logCW("${metric}_5xx")
        }

        // A thrown exception other than cancellation gets latency and failure metrics and is
        // rethrown with no API event; cancellation passes through with no metrics at all.
        val result = try {
            call()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            emitLatency()
            emitFailure(e)
            throw e
        }
        emitLatency()
        // A returned Result logs latency, then either _s or the failure metrics, then exactly one
        // API event.
        if (result.isSuccess && metric != null) logCW("${metric}_s")
        result.exceptionOrNull()?.let { emitFailure(it) }
        logApiEvent(apiKey, result)
        return result
    }

    /**
     * Redirects to sign-in once per load when a call reports an expired session.
     */
    private fun handleExpiredSessionIfNeeded(error: Throwable) {
        // All three must hold: an InvalidRequest error, a message BillingUtils recognizes as an
        // expired session, and no redirect yet in this load.
        if (error is NetworkException.InvalidRequest &&
            BillingUtils.isExpiredSessionError(error.message) &&
            !sessionExpiryHandled
        ) {
            // Set before the redirect, so later failures of the same load see it and skip.
            sessionExpiryHandled = true
            logCW("dt_billing_session_expired")
            // With no current identity the flag is still set and the metric logged, but no
            // redirect is requested.
            identityService.getCurrentIdentityForKMP()?.let {
                networkingInterceptor.onUnauthorizedForKMP(it, "")
            }
        }
    }

    //#endregion

    //#region Errors

    private fun resolveLoadError(error: BillsError): BillsError =
        if (error == BillsError.GENERIC && !reachabilityService.isNetworkAvailableInKMP()) {
            // A generic failure while the device reports no network becomes NO_CONNECTION; any
            // other error passes through unchanged.
            BillsError.NO_CONNECTION
        } else {
            error
        }

    private fun reportBillsLoadError(error: BillsError) {
        // Each full-page kind logs one CloudWatch metric and one full-page-error view; NONE and
        // NO_BILL log nothing.
        when (error) {
            BillsError.NO_CONNECTION -> {
                logCW("ui_n_bills_ntw")
                logFullPageError(ACMAViewDetail.NO_NETWORK)
            }
            BillsError.PERMISSION -> {
                logCW("ui_n_bills_pe")
                logFullPageError(ACMAViewDetail.PERMISSION_ERROR)
            }
            BillsError.TIMEOUT -> {
                logCW("dt_error_bills")
                logFullPageError(ACMAViewDetail.TIMEOUT)
            }
            BillsError.GENERIC -> {
                logCW("dt_error_bills")
                logFullPageError(ACMAViewDetail.GENERIC_ERROR)
            }
            BillsError.NONE, BillsError.NO_BILL -> Unit
        }
    }

    private fun emitErrorBanner(error: BillsError, cause: Throwable?) {
        // Only the full-page kinds produce a banner, and only when the cause carries a non-blank
        // message.
        if (error in listOf(BillsError.NO_CONNECTION, BillsError.TIMEOUT, BillsError.GENERIC, BillsError.PERMISSION)) {
            // A NetworkException's message is preferred; the text is reduced by BillingUtils
            // before it is emitted.
            val message = (cause as? NetworkException)?.message ?: cause?.message.orEmpty()
            if (message.isNotBlank()) {
                _bannerMessage.tryEmit(BillingUtils.extractAwsErrorMessage(message))
            }
        }
    }

    /**
     * Gives the code used for the _5xx check and the API event: API errors keep their status,
     * InvalidRequest and Serialization map to fixed codes, others map from networkError, and
     * anything unmatched gives NO_HTTP_RESPONSE.
     */
    private fun responseCodeFor(error: Throwable): Int = when (error) {
        is NetworkException.API -> error.statusCode.value
        is NetworkException.InvalidRequest -> HttpResponseCode.BadRequest.code
        is NetworkException.Serialization -> HttpResponseCode.Ok.code
        is NetworkException.Authentication -> when (error.networkError) {
            NetworkError.UNAUTHORIZED -> HttpResponseCode.Unauthorized.code
            NetworkError.FORBIDDEN -> HttpResponseCode.Forbidden.code
            else -> NO_HTTP_RESPONSE
        }
        else -> when ((error as? NetworkException)?.networkError) {
            NetworkError.UNAUTHORIZED -> HttpResponseCode.Unauthorized.code
            NetworkError.FORBIDDEN -> HttpResponseCode.Forbidden.code
            // A request timeout is reported under the GatewayTimeout code.
            NetworkError.REQUEST_TIMEOUT -> HttpResponseCode.GatewayTimeout.code
            NetworkError.SERVER_ERROR -> HttpResponseCode.InternalServerError.code
            else -> NO_HTTP_RESPONSE
        }
    }

    //#endregion

    //#region Map to UI state

    private fun forPayer(results: List<BillingDataResult>, payer: String?): List<BillingDataResult> {
        // A null payer keeps every result; otherwise a result stays only when one of its groups is
        // PAYER_ACCOUNT_ID with exactly that value.
        if (payer == null) return results
        return results.filter { result ->
            result.groups.any { it.key == "PAYER_ACCOUNT_ID" && it.value == payer }
        }
    }

    private fun forProvider(results: List<BillingDataResult>, provider: String?): List<BillingDataResult> {
        // A null provider keeps every result; otherwise each SERVICE_PROVIDER_IDENTIFIER group
        // value is reduced to a provider key by BillingUtils before comparing.
        if (provider == null) return results
        return results.filter { result ->
            result.groups.any {
                it.key == "SERVICE_PROVIDER_IDENTIFIER" &&
                    BillingUtils.providerKeyFromGroupValue(it.value ?: "") == provider
            }
        }
    }

    /**
     * Currency of the first total of the first result; null for an empty list or a first result
     * without totals.
     */
    private fun reportedCurrency(results: List<BillingDataResult>): String? =
        results.firstOrNull()?.totalByCurrencies?.firstOrNull()?.currency

    // BillSections → BillSummaryUiState. Caller gates on a non-null bill.
    private fun toUiState(sections: BillSections, period: BillingPeriod): BillSummaryUiState {
        // Throws IllegalStateException on a null bill; loadBillSummary only stores and converts
        // sections whose bills is non-null.
        val bills = sections.bills ?: error("toUiState called with a null bill; caller must gate on it")
        val blockingPayers = bills.blockingPayerList
        // Blocking payers are appended after the payers from payerMap.
        val payers = bills.payerMap.keys.toList() + blockingPayers
        // The payer comes from the candidates, the signed-in account id, the blocking list and the
        // user's pick.
        val payer = BillingUtils.resolvePayer(payers, sections.accountId, blockingPayers, pickedPayer.value)
        val billProviders = bills.toProviders(payer)
        // Providers found only in invoices are appended after the bill's providers, skipping any
        // id a bill provider already has.
        val invoiceProviders = sections.invoicesFetch.items.toProviderOptions().filter { option ->
            billProviders.none { it.id == option.id }
        }
        val providers = billProviders + invoiceProviders
        val providerForDisplay = BillingUtils.resolveProviderForDisplay(providers, pickedProvider.value)
        val providerFilter = BillingUtils.resolveProviderFilter(providers, pickedProvider.value)
        // Each top-spend section is narrowed by payer, then provider, and its prior-period results
        // get the same filters so the comparison stays like for like.
        val topService = forProvider(forPayer(sections.serviceFetch.items, payer), providerFilter)
            .toTopSpendHighlight(
                "PRODUCT_NAME",
                forProvider(forPayer(sections.priorServiceResults, payer), providerFilter),
            )
        val topRegion = forProvider(forPayer(sections.regionFetch.items, payer), providerFilter)
            .toTopSpendHighlight(
                "REGION",
                forProvider(forPayer(sections.priorRegionResults, payer), providerFilter),
            )
        // The account section is not narrowed by payer or provider here.
        val accountCharges = sections.accountFetch.items.toChargeLineItems("LINKED_ACCOUNT_NAME", "LINKED_ACCOUNT_ID")
        val invoiceSummaries = sections.invoicesFetch.items
        // Invoice summaries go through the imported forProvider, since the private overload takes
        // billing-data results; an unresolved provider key passes null, which keeps every invoice.
        val providerInvoices = forProvider(invoiceSummaries,
            providerFilter?.takeIf { BillingUtils.isResolvedProviderKey(it) },
        )
        // A blocking payer gets no payer info, so its total is null unless invoiced totals apply.
        val payerInfo = when {
            payer != null && blockingPayers.contains(payer) -> null
            payer != null -> bills.payerMap[payer]
            else -> bills.payerMap.values.firstOrNull()
        }
        // The payer shown apart from the signed-in account, if any.
        val otherPayer = (payer ?: bills.payerMap.keys.singleOrNull())?.takeUnless { it == sections.accountId }
        // True when any invoice is of type ANNIVERSARY; it feeds both the closed-month decision
        // and the issued date.
        val hasAnniversaryBill = invoiceSummaries.any { it.billType == "ANNIVERSARY" }
        val today = nowInstant().toLocalDateTime(TimeZone.currentSystemDefault()).date
        // Decided by BillingUtils from the period, the anniversary flag and today's local date.
        val closedMonth = BillingUtils.isClosedMonth(period, hasAnniversaryBill, today)
        // The latest issued date among anniversary invoices, taken only for a closed month.
        val issuedDate = if (closedMonth && hasAnniversaryBill) {
            invoiceSummaries.filter { it.billType == "ANNIVERSARY" }.mapNotNull { it.issuedDate }.maxOrNull()
        } else {
            null
        }
        // Invoiced total over all invoices, not narrowed by provider; it becomes the headline
        // total for a closed month with a single payer.
        val invoicedTotal = invoiceSummaries.toInvoicedTotal()
        // Closed months of a single payer report the invoiced totals.
        val useInvoicedTotals = closedMonth && otherPayer == null && invoicedTotal != null
        // Otherwise the total comes from payer info and can be null.
        val total = if (useInvoicedTotals) invoicedTotal else payerInfo?.amount?.amount
        // Subtotals appear only with two or more providers, and a provider whose subtotal is null
        // is left out.
        val providerSubtotals = if (providers.size < 2) {
            emptyList()
        } else {
            providers.mapNotNull { option ->
                val subtotal = if (useInvoicedTotals && BillingUtils.isResolvedProviderKey(option.id)) {
                    forProvider(invoiceSummaries, option.id).toInvoicedTotal()
                } else {
                    bills.toProviderPostTaxTotal(payer, option.id)
                }
                subtotal?.let { ProviderSubtotal(option.name, it) }
            }
        }
        // Currency comes from the account section, then payer info, then USD.
        val currency = reportedCurrency(sections.accountFetch.items)
            ?: payerInfo?.amount?.currencyCode
            ?: "USD"
        // Payments are built from the provider-filtered invoices together with the financial
        // records.
        val payments = providerInvoices.toPayments(sections.financialRecordsFetch.items)
        // Savings rows are narrowed by payer and grouped by line-item subtype.
        val savingsCharges = forPayer(sections.savingsFetch.items, payer)
            .toChargeLineItems("LINE_ITEM_SUBTYPE", "LINE_ITEM_SUBTYPE", "credits")
        val invoiceDate = issuedDate?.let { dateTimeFormatter.formatEpochSecondsToMonthDayYear(it, TimeZone.UTC) }
        val serviceCharges = bills.toServiceCharges(payer, providerFilter)
        val preTaxServiceTotal = bills.toPreTaxServiceTotal(payer, providerFilter)
        val accountTotal = accountCharges.sumOf { it.amount }
        // Null rather than zero when there are no savings rows.
        val savingsTotal = savingsCharges.takeIf { it.isNotEmpty() }?.sumOf { it.amount }
        val invoices = providerInvoices.toInvoices()
        // Provider-filtered invoiced total, shown beside the unfiltered invoicedTotal.
        val providerInvoicedTotal = providerInvoices.toInvoicedTotal()
        val receivedPayments = receivedPaymentsTotal(payments)
        // Follows the first payment's region currency, falling back to the bill currency.
        val paymentCurrency = payments.firstOrNull()?.regionCurrencyCode ?: currency
        // True when any invoice carries a commercial invoice id.
        val hasCommercialInvoice = invoiceSummaries.any { it.commercialInvoiceId != null }
        // Region trees per service for the payer and provider shown; toggleServiceExpansion reads
        // them without a request.
        val serviceTrees = bills.toServiceTrees(payer, providerFilter)
        // Arguments are positional, so their order must match BillSummaryUiState's constructor;
        // the emptyMap() values are created fresh on every rebuild.
        return BillSummaryUiState(
            false,
            BillsError.NONE,
            total,
            providerSubtotals,
            currency,
            closedMonth,
            displayRange(period),
            payers,
            payer,
            blockingPayers,
            otherPayer,
            providers,
            providerForDisplay,
            invoiceDate,
            topService,
            topRegion,
            serviceCharges,
            preTaxServiceTotal,
            emptyMap(),
            serviceTrees,
            accountCharges,
            accountTotal,
            emptyMap(),
            savingsCharges,
            savingsTotal,
            emptyMap(),
            invoices,
            invoicedTotal,
            providerInvoicedTotal,
            payments,
            receivedPayments,
            paymentCurrency,
            hasCommercialInvoice,
            BillingUtils.worstStatus(sections.serviceFetch.status, sections.regionFetch.status),
            sections.accountFetch.status,
            sections.savingsFetch.status,
            sections.invoicesFetch.status,
            BillingUtils.worstStatus(sections.invoicesFetch.status, sections.financialRecordsFetch.status),
        )
    }

    /** Pins "now" (epoch millis) for deterministic tests. */
    var nowMillisOverride: Long? = null

    /** Overrides the current billing period. */
    var currentPeriodOverride: BillingPeriod? = null

    //#endregion

    //#region Testing Util

    /**
     * Overrides the dark mode setting.
     * @param isDarkMode The dark mode setting to use
     */
    fun setIsDarkMode(isDarkMode: Boolean) {
        // Once set, the override stays for the life of the ViewModel.
        _isDarkModeOverride.value = isDarkMode
    }
    //#endregion

    //#region Count Metrics

    /**
     * API metric slug for `api_bills_<op>` and its `_s` / `_f` / `_5xx` /
     * `_latency` variants emitted by [trackApiCall].
     */
    private fun billsApiOpSlug(apiKey: ACMAAPIKey): String? =
        when (apiKey) {
            // Each slug forms metric names such as api_bills_getbills, api_bills_getbills_s and
            // api_bills_getbills_latency.
            ACMAAPIKey.BILLS_GET_BILLS -> "getbills"
            ACMAAPIKey.BILLS_GET_BILLING_DATA -> "getbillingdata"
            ACMAAPIKey.BILLS_SEARCH_FINANCIAL_RECORDS -> "financialrecords"
            ACMAAPIKey.BILLS_LIST_INVOICE_SUMMARIES -> "invoices"
            ACMAAPIKey.BILLS_GET_INVOICE_PDF -> "invoicepdf"
            ACMAAPIKey.BILLS_GET_BILLS_FOR_LINKED_ACCOUNT -> "linkedaccount"
            ACMAAPIKey.BILLS_GET_ACCOUNT_INFORMATION -> "accountinfo"
            else -> null
        }

    private fun <T> logApiEvent(apiKey: ACMAAPIKey, result: Result<T>) {
        val error = result.exceptionOrNull()
        // Success reports the Ok code; a failure reports the code from responseCodeFor.
        val code = if (error == null) HttpResponseCode.Ok.code else responseCodeFor(error)
        acmaMetricService.recordEvent(
            acmaMetricApiEvent { builder: ACMAMetricAPIEventBuilder ->
                builder.apiKey(apiKey)
                builder.responseCode(code)
                builder.feature(ACMAFeature.BILLS)
            },
        )
    }

    @Suppress("UndocumentedPublicFunction")
    fun logTap(name: ACMATapName, actionDetail: String? = null) {
        // Bills taps are recorded under the bills view and feature instead of
        // logCountlyTapMetric's general defaults.
        logCountlyTapMetric(name, actionDetail, ACMAViewName.VIEW_BILLS, ACMAFeature.BILLS)
    }

    @Suppress("UndocumentedPublicFunction")
    fun logCountlyTapMetric(
        tapName: ACMATapName,
        actionDetail: String? = null,
        viewName: ACMAViewName = ACMAViewName.VIEW_BILLING_AND_COST_MANAGEMENT,
        feature: ACMAFeature = ACMAFeature.GENERAL,
    ) {
        // The identity type is null when no identity is current.
        acmaMetricService.recordEvent(
            ACMAMetricHelper.tapMetric(
                name = tapName,
                feature = feature,
                viewName = viewName.viewName,
                tapDetail = actionDetail,
                identityType = identityService.getCurrentIdentityForKMP()?.type?.displayName,
            ),
        )
    }

    @Suppress("UndocumentedPublicFunction")
    fun logCountlyViewMetric(
        viewName: ACMAViewName = ACMAViewName.VIEW_BILLING_AND_COST_MANAGEMENT,
        viewDetail: String? = null,
        feature: ACMAFeature = ACMAFeature.GENERAL,
    ) {
        acmaMetricService.recordEvent(
            ACMAMetricHelper.nativeViewMetric(
                name = viewName,
                viewDetail = viewDetail,
                identityType = identityService.getCurrentIdentityForKMP()?.type?.displayName,
                feature = feature,
            ),
        )
    }

    private fun logFullPageError(detail: ACMAViewDetail) {
        // Recorded as a view of the full-page-error screen with the given detail under the bills
        // feature.
        logCountlyViewMetric(ACMAViewName.VIEW_FULL_PAGE_ERROR, detail.viewDetail, ACMAFeature.BILLS)
    }
    //#endregion

    //#region CloudWatch metrics

    private fun logCW(metricName: String) {
        // A plain count: the metric carries only its name.
        acmaMetricService.putLogEvent(CloudWatchMetric(metric = EMFMetric(metricName)))
    }

    private fun logCW(metricName: String, value: Double, unit: EMFMetricUnit) {
        // A metric with a value and unit, used for call latency in milliseconds.
        acmaMetricService.putLogEvent(CloudWatchMetric(metric = EMFMetric(metricName, unit, value = value)))
    }
    //#endregion

    /**
     * Aggregated bill sections behind the dashboard: the account id, the
     * GetBills response or its error, and the secondary section fetches.
     */
    data class BillSections(
        val accountId: String?,
        val bills: GetBillsResponse?,
        val billsError: Throwable?,
        val serviceFetch: SectionFetch<BillingDataResult>,
        val regionFetch: SectionFetch<BillingDataResult>,
        val priorServiceResults: List<BillingDataResult>,
        val priorRegionResults: List<BillingDataResult>,
        val accountFetch: SectionFetch<BillingDataResult>,
        val savingsFetch: SectionFetch<BillingDataResult>,
        val invoicesFetch: SectionFetch<InvoiceSummary>,
        val financialRecordsFetch: SectionFetch<FinancialRecord>,
    )

    /** Items of one secondary section plus how its fetch went. */
    data class SectionFetch<T>(
        val items: List<T>,
        val status: SectionStatus = SectionStatus.OK,
    )
}
