/*
 * Runs the services list screen. On creation it loads the list, reloads it on each region change
 * after the first emitted value, and filters it as a debounced query changes. loadServices does
 * nothing without unexpired cookies. Otherwise a feature flag chooses between the catalog
 * repository and the legacy ServicesUtil source. Both paths map entries to ServiceViewHolder,
 * store them in services and finish in onServicesLoaded, which publishes the list and records
 * success metrics. Failures publish an Error carrying the PageLoadTime, and search reads whatever
 * list the last successful load stored.
 */
package app.pageload

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.region2.RegionManager
import app.instructions.ComponentTarget
import app.analytics2.AnalyticsManager
import analytics.MetricParameter
import app.pageload.ServicesUtil
import actions.Endpoint
import com.amazon.aws.console.mobile.miroza_aws.actions.OpenURLType
import app.bootstrap.RequestMapper
import app.config.AwsConsoleUrls
import app.cookies.IdentityManager
import app.featureflags.FeatureFlagsFetcher
import app.logging.LogFacade
import com.amazon.aws.console.mobile.core.objects.PageType
import acma.NetworkReachabilityService
import app.region2.RegionProvider
import acma.AuthSessionManager
import app.util.KoinHolder
import app.util.MetricFactory
import util.decodeOrNull
import com.amazon.aws.console.mobile.ServicePageRequest
import com.amazon.aws.console.mobile.model.PageLoadTime
import com.amazon.aws.console.mobile.multiplatform.lib.service.catalog.ServiceCatalogRepository
import com.amazon.aws.console.mobile.miroza_aws.actions.OpenUrlAction
import java.util.Collections
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.drop
import com.amazon.aws.miroza.ConditionPath
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The opt-in is needed for debounce in the query collector.
 */
@OptIn(FlowPreview::class)
class ServicesViewModel(loadTransactionId: Int) : ViewModel(), KoinComponent {
    /**
     * Used only to stamp the page end time in onServicesLoaded.
     */
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default
    /**
     * Each injected dependency resolves lazily on first use, through the Koin instance returned by
     * getKoin.
     */
    private val servicesSource: ServicesUtil by inject()
    val serviceCatalogRepository: ServiceCatalogRepository by inject()
    internal val featureFlags: FeatureFlagsFetcher by inject()
    private val jsonParser: Json by inject()
    internal val eventSender: AnalyticsManager by inject()
    private val sessionState: IdentityManager by inject()
    private val accountProvider: RegionManager by inject()
    private val settings: AwsConsoleUrls by inject()
    private val connectivityState: NetworkReachabilityService by inject()
    private val regionSettings: RegionProvider by inject()
    private val identityState: AuthSessionManager by inject()

    /**
     * Replaced as a whole on each successful load and left unchanged when a load fails; search
     * filters this list, not the catalog.
     */
    private var services: List<ServiceViewHolder> = emptyList()

    /**
     * Publicly mutable; it starts as loading, which also makes pullToRefresh ignore pulls until
     * the first load settles.
     */
    val uiState = MutableStateFlow<ServicesViewState>(LoadingServicesState.INSTANCE)
    val uiStateView: StateFlow<ServicesViewState> = uiState.asStateFlow()
    /**
     * navigateTo also writes here, so its target is searched like typed text.
     */
    val queryState = MutableStateFlow("")
    val queryStateView: StateFlow<String> = queryState

    init {
        // This object is passed to every later search, so a cleared query shows the load time of
        // this first load even after a refresh or region reload.
        val pageLoadTime = PageLoadTime()
        pageLoadTime.pageStartTimeInMillis = System.currentTimeMillis()
        // An uncaught failure here publishes Error and ends this coroutine, including the region
        // collector below, so later region changes no longer reload the list.
        viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable ->
                uiState.update { Error(pageLoadTime, throwable) }
            }
        ) {
            loadServices(pageLoadTime)
            // Listed again at each region set (a pick, an identity's stored region), as
            // RegionSelectedHandler refreshes the services: a page request takes platform:region as it is
            // listed, which is set here first (this collector can run before the handler sets it)
            accountProvider.regionFlow.drop(1).collect {
                ConditionPath.PlatformPath.addEntry("region", it.first.id)
                // This PageLoadTime gets no start time, unlike the initial and pull-to-refresh
                // loads.
                loadServices(PageLoadTime())
            }
        }
        // The search over the list: queries arriving within 500 ms of
        // each other are collapsed, so only the last one in a burst is searched. The query held at the start (empty) is
        // no search: the loading or error state stays until the list is shown.
        viewModelScope.launch {
            queryStateView.drop(1).debounce(500L).collect { query -> search(query, pageLoadTime) }
        }
    }

    // An empty query shows every service together with the load time. A
    // non-empty query keeps services whose title, id or subtitle contains it, ignoring case.
    private fun search(query: String, pageLoadTime: PageLoadTime) {
        if (query.length > 0) {
            val matches = services.filter {
                it.serviceName.contains(query, true) ||
                    it.serviceId.contains(query, true) ||
                    it.serviceDescription.contains(query, true)
            }
            // The filtered list is copied into a read-only list, so the results state cannot be
            // changed through it.
            val results = Collections.unmodifiableList(ArrayList(matches))
            if (!results.isEmpty()) {
                uiState.update { ServicesListState(SearchResultsState(results)) }
            } else {
                uiState.update { ServicesListState(SearchIdleState.INSTANCE) }
                // The empty-result metric carries the query text itself.
                eventSender.recordMessage(MetricParameter("ui_srv_rt_search_result_empty", 0, 2, query))
            }
        } else {
            uiState.update { ServicesListState(DefaultState(services, pageLoadTime)) }
        }
    }

    /**
     * Pull to refresh. A pull while a reload is already in progress is ignored, so it records no metric and starts no second
     * load. The loading state is set first so the page shows progress while the catalog and services load; a failed
     * catalog refresh does not stop the load.
     */
    fun pullToRefresh() {
        // When loadServices publishes nothing because cookies are expired, the state stays loading
        // and every later pull is ignored here.
        if (uiState.value is LoadingServicesState) return
        eventSender.recordMessage(MetricParameter("ui_srv_rt_pull_refresh", 1, null))
        val pageLoadTime = PageLoadTime().also { it.pageStartTimeInMillis = System.currentTimeMillis() }
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> uiState.update { Error(pageLoadTime, throwable) } }) {
            // A pull can start from an Error or list state, so loading is published before the
            // catalog refresh.
            uiState.update { LoadingServicesState.INSTANCE }
            if (featureFlags.isEnabled("services-api-migration")) {
                try {
                    serviceCatalogRepository.refresh()
                } catch (ex: CancellationException) {
                    throw ex
                } catch (ex: IllegalStateException) {
                    // Only IllegalStateException is logged and passed over; any other exception
                    // reaches the handler and becomes Error.
                    LogFacade.logger.log()
                }
            }
            loadServices(pageLoadTime)
        }
    }

    private suspend fun loadServices(pageLoadTime: PageLoadTime) {
        // Without unexpired cookies neither fetch runs and uiState keeps its current value.
        if (identityState.hasUnexpiredCookies(sessionState)) {
            if (featureFlags.isEnabled("services-api-migration")) {
                fetchServicesFromCatalog(pageLoadTime)
            } else {
                fetchServicesLegacy(pageLoadTime)
            }
        }
    }

    /**
     * The chain stops at the first null: an undecodable target or a null from morph gives a null
     * request, so the holder has no page request.
     */
    fun parseNavigationTarget(navTarget: String?): ServicePageRequest? = jsonParser
        .decodeOrNull(ComponentTarget.serializer(), navTarget ?: "")
        ?.morph(null, null)
        ?.let { RequestMapper.toServicePageRequest(it) }

    private suspend fun fetchServicesLegacy(pageLoadTime: PageLoadTime) {
        // fetchServices returns a Result, so a failure becomes an Error state rather than an
        // exception.
        servicesSource.fetchServices()
            .onSuccess { list ->
                if (list.isEmpty()) {
                    // An empty list is shown as an error and leaves the previous services in
                    // place.
                    uiState.update { Error(pageLoadTime, Throwable("Empty Services List")) }
                    eventSender.recordMessage(MetricParameter("ui_services_list_empty", 1, null))
                } else {
                    // For each service, the URL action and the page request are built from the
                    // same entry.
                    services = list.map { service ->
                        val action = buildOpenUrlAction(service.webURL, service.serviceName)
                        val request = parseNavigationTarget(service.navigationTarget)
                        ServiceViewHolder(
                            service.serviceId,
                            service.serviceName,
                            service.serviceDescription,
                            service.serviceIcon,
                            service.pageType,
                            service.supportedRegions,
                            request,
                            action
                        )
                    }
                    // Reached only with a non-empty list already stored in services.
                    onServicesLoaded(pageLoadTime)
                }
            }
            .onFailure { error ->
                uiState.update { Error(pageLoadTime, error) }
            }
    }

    private suspend fun fetchServicesFromCatalog(pageLoadTime: PageLoadTime) {
        try {
            // An IllegalStateException is logged and the code still reads whatever the repository
            // holds, so earlier data can still be shown.
            serviceCatalogRepository.fetchIfNeeded()
        } catch (e: CancellationException) {
            // Cancellation must reach the coroutine, not the fallback below
            throw e
        } catch (e: IllegalStateException) {
            LogFacade.logger.log()
        }

        // Null here means the repository has no list at all, which differs from an empty list.
        val catalogServices = serviceCatalogRepository.services.value
        if (catalogServices == null) {
            val failureDetail = serviceCatalogRepository.lastFailureDetail.value
            // For example, a failure detail of http_503 gives the message Received response code:
            // 503, and any other detail is shown as it is.
            val message = when {
                failureDetail == null -> "Service unavailable"
                failureDetail.startsWith("http_") ->
                    "Received response code: " + failureDetail.removePrefix("http_")
                else -> failureDetail
            }
            uiState.update { Error(pageLoadTime, Throwable(message)) }
            eventSender.recordMessage(MetricParameter("ui_srv_rt_unavailable", 1, null))
            return
        }
        if (catalogServices.isEmpty()) {
            uiState.update { Error(pageLoadTime, Throwable("Empty Services List")) }
            eventSender.recordMessage(MetricParameter("ui_services_list_empty", 1, null))
            return
        }
        services = catalogServices.map { service ->
            val pageType = PageType.valueOf(service.pageType.name)
            val action = buildOpenUrlAction(service.webURL, service.serviceName)
            val request = parseNavigationTarget(service.navigationTarget)
            ServiceViewHolder(
                service.serviceId,
                service.serviceName,
                service.serviceDescription,
                service.serviceIcon,
                pageType,
                service.supportedRegions,
                request,
                action
            )
        }
        onServicesLoaded(pageLoadTime)
    }

    // Shared tail of both fetch paths once a non-empty list is stored in services
    private fun onServicesLoaded(pageLoadTime: PageLoadTime) {
        // Both full-page error metrics are recorded with 0 on every successful load, alongside a
        // success event with status 200.
        eventSender.recordMessage(MetricParameter("ui_services_rt_full_page_err", 0, null))
        eventSender.recordMessage(MetricParameter("ui_services_full_page_err", 0, null))
        sendFullPageEvent(false, 200, null)
        uiState.update { ServicesListState(DefaultState(services, pageLoadTime)) }
        // The end time is stamped on another coroutine after the list state is published, so it
        // can be set a little after the screen receives it.
        viewModelScope.launch(dispatcher) {
            pageLoadTime.pageEndTimeInMillis = System.currentTimeMillis()
        }
    }

    private fun getIdentityType(): String? {
        return sessionState.currentIdentity?.type?.name
    }

    /** The current identity's type name (null without an identity), for the screen's events. */
    val identityType: String?
        @JvmName("currentIdentityType") get() = getIdentityType()

    /** The current identity's ARN (null without an identity), for the screen's events. */
    val identityArn: String?
        get() = sessionState.currentIdentity?.arn

    /**
     * Makes every inject() in this class resolve from the KoinHolder instance.
     */
    override fun getKoin(): Koin = KoinHolder.koin()

    internal fun getAccountId(): String {
        // Returns the id of the current region, or of the fallback that currentRegionOrDefault
        // supplies.
        return accountProvider.currentRegionOrDefault().id
    }

    /**
     * When the network state value is null, the label sent is the text null, because toString is
     * called on a nullable value.
     */
    fun sendStatusEvent(exception: Int, eventName: String) {
        eventSender.recordMessage(
            MetricParameter(
                eventName,
                exception,
                connectivityState.net.value?.name.toString()
            )
        )
    }

    fun sendFullPageEvent(
        success: Boolean,
        statusCode: Int?,
        errorCodeMsg: String?,
    ) {
        // The status code is sent as text, or null, together with the identity type, the region id
        // and the app version.
        eventSender.recordMetric(
            MetricFactory.build(
                "ui_services_fpe",
                success,
                statusCode?.toString(),
                getIdentityType(),
                getAccountId(),
                settings.appVersion,
                errorCodeMsg
            )
        )
    }

    fun navigateTo(navigationTarget: String) {
        // Errors from the emit are swallowed, and the target only takes effect through the
        // debounced search.
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            queryState.emit(navigationTarget)
        }
    }

    /**
     * Passes 0 as loadTransactionId.
     */
    constructor() : this(0)

    companion object {
        // A null service name gives an empty title, the browser type is always internal, and the
        // ready flag is whatever a new Endpoint holds.
        fun buildOpenUrlAction(webURL: String, serviceName: String?): OpenUrlAction {
            val urlEndpoint = Endpoint()
            urlEndpoint.url = webURL
            urlEndpoint.title = serviceName ?: ""
            urlEndpoint.status = OpenURLType.INTERNAL_BROWSER
            return OpenUrlAction(
                urlEndpoint.url,
                urlEndpoint.status,
                urlEndpoint.ready,
                urlEndpoint.title,
                null,
                null,
                0
            )
        }
    }
}
