/*
 * Drives a service screen: it builds a page repository and an interaction performer, loads,
 * paginates and searches pages on an IO dispatcher, and publishes the results as state flows for
 * the UI to observe. initialize must run first, because the lateinit repository and performer back
 * almost every other member. Each load result goes through processResult, which renders either the
 * page or a generic error page, updates the console state through the delegate and may show a
 * banner. Dialog, bottom sheet and refresh state live in separate flows, so overlays change
 * without replacing the page state. Load time, refresh, navigation errors and view events are
 * reported to the metric service, and rendered resources are saved as recent resources.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.service

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.IdentityServiceDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.logging.AppLogger
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAMetricHelper
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAViewName
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAViewType
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.CloudWatchMetric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.EMFMetric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.EMFMetricUnit
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.MetricServiceDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.network.HttpMethod
import com.amazon.aws.console.mobile.multiplatform.lib.recentResource.repository.RecentResourceManager
import com.amazon.aws.console.mobile.multiplatform.lib.recentResource.util.buildRecentResource
import com.amazon.aws.console.mobile.multiplatform.lib.region.KMPRegionManagerInterface
import com.amazon.aws.console.mobile.multiplatform.lib.service.catalog.ServiceCatalogRepository
import com.amazon.aws.console.mobile.multiplatform.lib.service.model.ServiceBottomSheetType
import com.amazon.aws.console.mobile.multiplatform.lib.service.repository.ServicePageRepository
import com.amazon.aws.console.mobile.multiplatform.lib.service.ui.MessageBannerType
import com.amazon.aws.console.mobile.multiplatform.lib.service.utils.ErrorPage
import com.amazon.aws.console.mobile.multiplatform.lib.service.utils.GenericServiceException
import com.amazon.aws.console.mobile.multiplatform.lib.service.utils.ServicesGenericError
import com.amazon.aws.console.mobile.multiplatform.lib.service.utils.ErrorUtilsKt.getErrorPage
import com.amazon.aws.console.mobile.multiplatform.lib.utils.AwsClock
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings
import com.amazon.aws.console.mobile.nahual_aws.components.search.SearchFilter
import com.amazon.aws.miroza.MirozaRenderer
import com.amazon.aws.miroza.PageRequestCustomData as ServicePageCustomData
import app.instructions.PaginationParameters
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.jsonPrimitive
import app.list.FormState
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlin.time.DurationUnit
import kotlin.time.TimeSource

/**
 * ViewModel for the Service screen.
 *
 * Holds the page, dialog, bottom sheet, loading and refresh state of the screen.
 */
class ServiceViewModel(
    private val repositoryFactory: ServicePageRepositoryFactory,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModel(), KoinComponent {
    /**
     * The no-argument constructor uses the default repository factory and Dispatchers.IO; the
     * primary constructor lets both be supplied instead.
     */
    constructor() : this(DefaultServicePageRepositoryFactory(), Dispatchers.IO)

    // DI interfaces
    private val miroza: MirozaRenderer by inject()
    /**
     * These Koin-injected dependencies are resolved lazily on first access, not at construction.
     */
    private val acmaMetricService: MetricServiceDelegate by inject()
    private val identityService: IdentityServiceDelegate by inject()
    private val regionManager: KMPRegionManagerInterface by inject()
    private val json: Json by inject()
    private val awsClock: AwsClock by inject()
    private val recentResourceManager: RecentResourceManager by inject()
    private val serviceCatalogLookup: ServiceCatalogRepository by inject()

    /**
     * Stays null until initialize runs, so the delegate calls below are safe-call no-ops before
     * then.
     */
    private var interactionPerformerDelegate: AWSInteractionPerformerDelegate? = null

    // lateinit vars — assigned in initialize()
    lateinit var servicePageRepository: ServicePageRepository
        private set
    lateinit var interactionPerformer: ServiceInteractionPerformer
        private set

    // Encapsulated backing properties
    private val _uiState = MutableStateFlow<ServiceUiState>(ServiceUiState.Loading)
    /**
     * Starts as Loading and moves to Service or Error through renderService and renderError; the
     * UI reads it only through this read-only view.
     */
    val uiState: StateFlow<ServiceUiState> = _uiState.asStateFlow()

    private val _confirmationDialogState = MutableStateFlow(ConfirmationDialogState())
    val confirmationDialogState: StateFlow<ConfirmationDialogState> = _confirmationDialogState.asStateFlow()

    private val _modalActionDialogState = MutableStateFlow(ModalActionDialogState())
    val modalActionDialogState: StateFlow<ModalActionDialogState> = _modalActionDialogState.asStateFlow()

    private val _bottomSheetState = MutableStateFlow(BottomSheetState())
    val bottomSheetState: StateFlow<BottomSheetState> = _bottomSheetState.asStateFlow()

    /**
     * Tracks in-place content loads (pagination, search and filter updates), separately from the
     * full-screen Loading state.
     */
    private val _contentUpdateLoadingState = MutableStateFlow(ContentUpdateLoadingState())
    val contentUpdateLoadingState: StateFlow<ContentUpdateLoadingState> = _contentUpdateLoadingState.asStateFlow()

    /**
     * Raw search input feeds the debounced collector started in initialize; as a StateFlow it
     * ignores a value equal to the current one, so repeated identical text does not trigger
     * another search.
     */
    private val searchTextFlow = MutableStateFlow("")
    /**
     * Set to true by refresh and cleared by execute on both success and failure.
     */
    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = _isRefreshing.asStateFlow()
    /**
     * Holds "" and -1 until initialize assigns the real endpoint and layout version.
     */
    private var _viewEndpoint: String = ""
    val viewEndpoint: String get() = _viewEndpoint
    private var _layoutVersion: Int = -1
    val layoutVersion: Int get() = _layoutVersion

    /**
     * For example, service "ec2" with resource "instances" gives "ec2/instances", service "ec2"
     * with resource "" gives "ec2", and a null or empty service falls back to the services view
     * name. It reads the lateinit repository, so it throws before initialize.
     */
    val viewName: String
        get() =
            servicePageRepository.service
                ?.takeIf { it.isNotEmpty() }
                ?.let { service ->
                    servicePageRepository.resource.takeIf { it.isNotEmpty() }?.let { "$service/$it" } ?: service
                } ?: ACMAViewName.VIEW_SERVICES.viewName
    val serviceName get() = servicePageRepository.service

    @OptIn(FlowPreview::class)
    fun initialize(
        endpoint: String,
        service: String?,
        resource: String,
        layoutVersion: Int,
        identifier: String?,
        targetCustomData: Map<String, JsonElement>,
        method: HttpMethod = HttpMethod.Post,
        pageRequestCustomData: ServicePageCustomData?,
        paginationParameters: PaginationParameters?,
        searchText: String? = null,
        interactionPerformerDelegate: AWSInteractionPerformerDelegate
    ) {
        // Every field is assigned before the performer is built, because the performer receives
        // this view model and the new repository.
        this.interactionPerformerDelegate = interactionPerformerDelegate
        _viewEndpoint = endpoint
        _layoutVersion = layoutVersion
        servicePageRepository =
            repositoryFactory.create(
                endpoint,
                service,
                resource,
                layoutVersion,
                identifier,
                targetCustomData,
                method,
                pageRequestCustomData,
                paginationParameters,
                searchText
            )
        // The performer gets viewModelScope, so its coroutines are cancelled together with this
        // view model.
        interactionPerformer =
            ServiceInteractionPerformer(
                this,
                servicePageRepository,
                miroza,
                interactionPerformerDelegate,
                viewModelScope
            )
        // When text changes quickly, for example "e", "ec", "ec2" within 500 ms, only "ec2"
        // reaches search; collectLatest drops a pending value in favour of a newer one.
        viewModelScope.launch(ioDispatcher) {
            searchTextFlow
                .drop(1) // skip initial "" so navigating into a service doesn't search
                .debounce(SEARCH_DEBOUNCE_DELAY_MS)
                .collectLatest { search(it) }
        }
    }

    /**
     * Loads the whole page. resetPagination is passed to the repository as refresh, and refresh()
     * sets it to true.
     */
    fun execute(resetPagination: Boolean = false) {
        viewModelScope.launch(ioDispatcher) {
            try {
                // Check region mismatch before first execute() call
                val region =
                    servicePageRepository.pageRequestCustomData
                        ?.dataRequestCustomData
                        ?.get(REGION_KEY)
                        ?.let { json.decodeFromJsonElement(String.serializer(), it) }
                // A missing key, or a value that is not a boolean primitive, counts as not global.
                val isGlobal =
                    servicePageRepository.pageRequestCustomData?.targetCustomData
                        ?.get(IS_GLOBAL_KEY)
                        ?.jsonPrimitive
                        ?.booleanOrNull ?: false
                // For example, region "us-east-1" with isGlobal false switches region, while a
                // null region, "global" or isGlobal true skips the switch.
                val regionToSwitch = if (region == null || region == "global" || isGlobal) null else region
                regionToSwitch?.let { interactionPerformerDelegate?.switchRegionIfNeeded(it) }
                // The timing covers both the repository request and the rendering done in
                // processResult.
                val startTime = TimeSource.Monotonic.markNow()
                val result = servicePageRepository.execute(miroza, refresh = resetPagination)
                processResult(result)
                _isRefreshing.value = false
                val pLoadTime = startTime.elapsedNow().toDouble(DurationUnit.MILLISECONDS)
                // The detail joins service and resource with "_", so "ec2" and "instances" give
                // "ec2_instances".
                acmaMetricService.putLogEvent(
                    CloudWatchMetric(
                        metric = EMFMetric(name = "p_l_time", unit = EMFMetricUnit.Milliseconds, value = pLoadTime),
                        detail = servicePageRepository.service + "_" + servicePageRepository.resource
                    )
                )
                acmaMetricService.recordEvent(
                    ACMAMetricHelper.viewMetric(
                        viewName = viewName,
                        identityType = identityService.getCurrentIdentityForKMP()?.type.toString(),
                        selectedRegion = regionManager.currentRegionForKMP.id,
                        service = serviceName,
                        type = ACMAViewType.KMP
                    )
                )
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that cancelling the scope stops the coroutine and is
                // not shown as a failure page.
                throw e
            } catch (e: Throwable) {
                // Any other throwable in the block ends as the generic error page, with the
                // refresh indicator cleared.
                AppLogger.e("ServiceViewModel", "execute() failed: ${e.message}", e)
                renderError(getErrorPage(ServicesGenericError()))
                _isRefreshing.value = false
            }
        }
    }

    fun paginate() {
        // The state is captured before launching, so the page that gets extended is the one shown
        // when pagination was requested.
        val currentState = _uiState.value
        AppLogger.i("ServiceViewModel", "currentState: $currentState")
        // Pagination needs a rendered page, so it does nothing while the screen is loading or
        // showing an error.
        if (currentState !is ServiceUiState.Service) {
            AppLogger.i("ServiceViewModel", "Pagination skipped - current state is not Service")
            return
        }
        _contentUpdateLoadingState.value = ContentUpdateLoadingState(true)
        viewModelScope.launch(ioDispatcher) {
            // The current search text and filter are passed along, so the next page keeps the same
            // query.
            val result =
                servicePageRepository.paginate(
                    currentState.page,
                    miroza,
                    servicePageRepository.lastSearchText,
                    servicePageRepository.currentFilter
                )
            // The loading flag is cleared before the result is handled, on both success and
            // failure.
            _contentUpdateLoadingState.value = ContentUpdateLoadingState(false)
            result.onSuccess { updatedFormState ->
                if (updatedFormState != null) {
                    renderService(updatedFormState)
                } else {
                    AppLogger.i("ServiceViewModel", "Pagination completed - no more data available")
                }
            }
            result.onFailure { e ->
                AppLogger.e("ServiceViewModel", "Pagination failed: ${e.message}", e)
                // A failed pagination keeps the current page and only shows an error banner.
                showBanner(
                    Strings.PAGINATION_ERROR.localized(),
                    Strings.PAGINATION_ERROR_MESSAGE.localized(),
                    MessageBannerType.Error
                )
            }
        }
    }

    fun showModalActionDialog(
        items: List<String>,
        onSelect: (Int, String) -> Unit
    ) {
        // The selection callback is kept in the state, so the UI invokes it with the index and
        // text of the chosen option.
        _modalActionDialogState.value =
            ModalActionDialogState(visible = true, options = items, onOptionSelected = onSelect)
    }

    fun dismissModalActionDialog() {
        // Only visibility changes here; the options and callback stay in the state until the next
        // show.
        _modalActionDialogState.update { it.copy(visible = false) }
    }

    fun showConfirmationDialog(
        alertTitle: String,
        alertMessage: String,
        confirmBtnTitle: String,
        confirmAction: () -> Unit = {}
    ) {
        // The whole state is replaced, so nothing from an earlier dialog carries over.
        _confirmationDialogState.value = ConfirmationDialogState(
            visible = true,
            title = alertTitle,
            message = alertMessage,
            actionTitle = confirmBtnTitle,
            onConfirm = confirmAction
        )
    }

    fun dismissConfirmationDialog() {
        _confirmationDialogState.update { it.copy(visible = false) }
    }

    fun showBottomSheet(type: ServiceBottomSheetType) {
        _bottomSheetState.value = BottomSheetState(visible = true, type = type)
    }

    /**
     * Besides resetting the sheet state, it clears the selections and form fields held by the
     * interaction performer, so a reopened sheet starts empty. It needs initialize to have run.
     */
    fun dismissBottomSheet() {
        _bottomSheetState.value = BottomSheetState()
        interactionPerformer.selectedValues.clear()
        interactionPerformer.formFields.clear()
    }

    /**
     * The order is: mark refreshing, log the refresh metric, clear search and filter, close all
     * overlays, show Loading, then reload with pagination reset.
     */
    fun refresh() {
        _isRefreshing.value = true
        acmaMetricService.putLogEvent(
            CloudWatchMetric(
                metric = EMFMetric(name = "ui_a_refresh"),
                detail = servicePageRepository.resource
            )
        )
        resetSearchState()
        dismissBottomSheet()
        dismissConfirmationDialog()
        dismissModalActionDialog()
        _uiState.value = ServiceUiState.Loading
        execute(true)
    }

    /**
     * Only true has an effect; false leaves the current state, which is replaced later by
     * renderService or renderError.
     */
    fun renderLoading(isLoading: Boolean) {
        if (isLoading) {
            _uiState.value = ServiceUiState.Loading
        }
    }

    /**
     * The page state is set at once, and recent-resource recording runs afterwards on the IO
     * dispatcher, so it never delays rendering.
     */
    fun renderService(page: FormState) {
        logFullPageErrorMetric(0.0)
        _uiState.value = ServiceUiState.Service(page)

        // Record the rendered resource as a recent resource
        if (!recentResourceManager.enabled.value) return
        viewModelScope.launch(ioDispatcher) {
            try {
                val resourceIdentifier = page.metadata?.resourceIdentifier
                val title = page.header?.title
                val resourceType = page.metadata?.resourceType

                // Pages without a resource type or a non-blank identifier are not recorded.
                if (resourceType == null || resourceIdentifier.isNullOrBlank()) {
                    return@launch
                }
                val resolvedTitle =
                    when {
                        resourceType == ServiceViewModelKt.RESOURCE_TYPE_LOG_GROUP -> {
                            // The log group name is taken from a fixed colon-separated position in
                            // the identifier; if that segment is missing or blank, the header
                            // title is used.
                            val logName = resourceIdentifier.split(":").getOrNull(ServiceViewModelKt.LOG_GROUP_ARN_NAME_INDEX).orEmpty()
                            logName.ifBlank { title }
                        }
                        resourceType in ServiceViewModelKt.RESOURCE_TYPES_APIGATEWAY -> {
                            // substringAfter returns the whole string when there is no "/", so
                            // "a/b/c" gives "b/c" and "abc" stays "abc".
                            val apiName = resourceIdentifier.substringAfter("/", resourceIdentifier)
                            apiName.ifBlank { title }
                        }
                        else -> title
                    }

                // Arn parse: segments are [arn, partition, service, region, account, resource...]
                val segments = resourceIdentifier.split(":")
                // For "arn:aws:logs:us-east-1:acct:log-group:x", segment 3 is "us-east-1" and
                // segment 2 is "logs"; an ARN with an empty region, such as
                // "arn:aws:iam::acct:role/x", records "global".
                val resolvedRegion = segments.getOrNull(3)?.takeIf { it.isNotEmpty() } ?: "global"
                // With no resolved title, the text after the first "/" of the identifier, or the
                // whole identifier, is used as the title.
                val resolvedTitleFinal = resolvedTitle ?: resourceIdentifier.substringAfter("/", resourceIdentifier)

                val recent =
                    buildRecentResource(
                        resourceIdentifier,
                        resolvedTitleFinal,
                        resourceType,
                        resolvedRegion,
                        segments.getOrNull(2).orEmpty(),
                        serviceCatalogLookup,
                        awsClock
                    )
                recentResourceManager.record(recent)
            } catch (e: CancellationException) {
                throw e // preserve cancellation semantics
            } catch (e: Exception) {
                // Catch Exception (not Throwable) so JVM errors propagate instead of being swallowed.
                AppLogger.e("ServiceViewModel", "Recent resource recording failed: ${e.message}")
            }
        }
    }

    /**
     * Logs the navigation error metric with value 1, then replaces the page with the error page.
     */
    fun renderError(errorPage: ErrorPage) {
        logFullPageErrorMetric(1.0)
        _uiState.value = ServiceUiState.Error(errorPage)
    }

    /**
     * With debounce, the text goes through searchTextFlow and runs after the pause delay; without
     * it, search runs at once. A null text becomes "" on the debounced path.
     */
    fun performSearch(
        searchText: String?,
        debounce: Boolean = true
    ) {
        if (debounce) {
            searchTextFlow.value = searchText.orEmpty()
        } else {
            search(searchText)
        }
    }

    /**
     * The text is saved on the repository before the reload, so later pagination reuses it. The
     * current filter is kept, and pagination always restarts.
     */
    private fun search(searchText: String?) {
        servicePageRepository.lastSearchText = searchText
        updateContent(servicePageRepository.lastSearchText, servicePageRepository.currentFilter, true)
    }

    fun updateContent(
        searchText: String? = null,
        filter: SearchFilter? = null,
        resetPagination: Boolean = false
    ) {
        // Both null defaults are passed straight to the repository, so callers that want to keep
        // the current search or filter must pass them.
        _contentUpdateLoadingState.value = ContentUpdateLoadingState(true)
        viewModelScope.launch(ioDispatcher) {
            val result = servicePageRepository.execute(miroza, searchText, filter, resetPagination)
            _contentUpdateLoadingState.value = ContentUpdateLoadingState(false)
            processResult(result)
        }
    }

    /**
     * Clearing searchTextFlow too keeps the debounced collector's text consistent with the
     * repository.
     */
    private fun resetSearchState() {
        servicePageRepository.currentFilter = null
        servicePageRepository.lastSearchText = null
        searchTextFlow.value = ""
    }

    /**
     * With updateConsoleState false, the page is rendered but the delegate's console state is left
     * unchanged.
     */
    internal fun processResult(
        result: Result<FormState>,
        updateConsoleState: Boolean = true
    ) {
        result.onSuccess { formState ->
            renderService(formState)
            if (updateConsoleState) {
                // A null service is sent to the delegate as "".
                interactionPerformerDelegate?.updateCurrentConsoleState(
                    formState.metadata?.resourceIdentifier,
                    servicePageRepository.resource,
                    servicePageRepository.service ?: ""
                )
            }
        }

        // A failure always shows the generic error page; a banner is also shown only when the
        // error is a GenericServiceException with a non-null message.
        result.onFailure { e ->
            renderError(getErrorPage(ServicesGenericError()))
            (e as? GenericServiceException)?.message?.let { message ->
                showBanner(
                    Strings.SERVICES_ERROR_TITLE.localized(),
                    message,
                    MessageBannerType.Error
                )
            }
        }
    }

    /**
     * A value of 0.0 returns early, so the 0.0 call from renderService logs nothing and only
     * renderError's 1.0 reaches the metric service.
     */
    private fun logFullPageErrorMetric(value: Double) {
        when (value) {
            0.0 -> return
        }
        // Slashes in the detail become underscores, so service "ec2" with resource "a/b" gives
        // "ec2_a_b".
        acmaMetricService.putLogEvent(
            CloudWatchMetric(
                metric = EMFMetric(name = "target_nav_error", value = value),
                detail =
                    (servicePageRepository.service + "_" +
                        servicePageRepository.resource)
                        .replace("/", "_")
            )
        )
    }

    fun showBanner(
        title: String,
        message: String,
        variant: MessageBannerType
    ) {
        // Does nothing until initialize has set the delegate.
        interactionPerformerDelegate?.showBanner(title, message, variant)
    }

    companion object {
        /**
         * Key read from the page request's data custom data to choose the region for execute.
         */
        const val REGION_KEY = "region"
        /**
         * Key read from the target custom data; a true value stops execute from switching region.
         */
        private const val IS_GLOBAL_KEY = "isGlobal"

        // Debounce delay for search TextField input — prevents firing an API request
        // on every keystroke; waits for the user to pause typing before searching.
        private const val SEARCH_DEBOUNCE_DELAY_MS = 500L
    }
}
