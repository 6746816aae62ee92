/*
 * Shows a component page held in a ServicePageRequest and hands user interactions (search,
 * filters, refresh, targets, chained actions, modals, tooltips, copy) to the injected
 * ActionDispatcher, mostly in coroutines launched with a shared error handler. The request is
 * restored in onCreate, and onViewCreated then subscribes to its page, error and loading LiveData.
 * Page changes go to ServicePageSetup, error events to onServicePageNotFound, and loading changes
 * to loadSearchResults. The listener resolved in onAttach receives the loading flag and alarm or
 * metric selections. Search text and filter are kept in fields so that refreshes and filter
 * changes reload with the current pair.
 */
package app.navigation2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.action.ChainedAction
import actions.OpenUrlType
import app.action.instructions.morph
import analytics.AnalyticsEvents
import analytics.CloudWatchMetric2
import analytics.DurationSource
import analytics.ElementName
import analytics.EventRecorder
import analytics.FeatureArea
import analytics.ImplementationType
import analytics.MetricParameter
import analytics.MetricUnit
import analytics.MetricsListener
import app.bootstrap.ConsoleActionViewModel
import app.bootstrap.ServicePageRouter
import app.config.AwsConsoleUrls
import app.consent.ScopedConsentChecker
import app.cookies.IdentityResolver
import app.coroutines3.AppScope
import app.coroutines4.CoroutineContexts
import app.databinding.StatisticViewBinding
import app.dispatch.ActionDispatcher
import app.errors.PageErrorHandler
import app.json.MirozaJson
import app.list.ComponentPage
import app.list.ComponentTarget
import app.list.ListItem
import app.util.LogUtils
import app.miroza.ComponentReplacer
import app.pixie.PixieDialogFragment
import app.pixie.PixieFragment
import app.region2.RegionProvider
import app.text2.StringPair
import app.util.FormatHelpers
import app.util.JsonStrings
import app.util.KeyboardUtils
import app.util.MetricBuilder
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.ServicePageRequest
import com.amazon.aws.console.mobile.core.metrics.EMFMetric
import com.amazon.aws.console.mobile.model.AwsService
import com.amazon.aws.console.mobile.nahual_aws.actions.CollapsableAction
import com.amazon.aws.console.mobile.nahual_aws.actions.CopyAction
import com.amazon.aws.console.mobile.nahual_aws.actions.FullModalAction
import com.amazon.aws.console.mobile.nahual_aws.actions.ModalAction
import com.amazon.aws.console.mobile.nahual_aws.actions.OpenUrlAction
import com.amazon.aws.console.mobile.nahual_aws.actions.RequestHttpAction
import com.amazon.aws.console.mobile.nahual_aws.actions.TargetAction
import com.amazon.aws.console.mobile.nahual_aws.actions.TooltipAction
import com.amazon.aws.console.mobile.nahual_aws.components.ButtonComponent
import com.amazon.aws.console.mobile.nahual_aws.components.ButtonContainerComponent
import com.amazon.aws.console.mobile.nahual_aws.components.ChartMetricComponent
import com.amazon.aws.console.mobile.nahual_aws.components.LazyChildrenLayoutProvider
import com.amazon.aws.console.mobile.nahual_aws.components.search.SearchFilter
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Open so subclasses can override pageRequest, useOwnHandler and findHandler to supply their own
 * request and listener instead of the argument bundle and the parent fragment.
 */
open class ServicesFragment : PixieFragment() {

    companion object

    /**
     * These dependencies come from Koin through lazy delegates, so each is resolved on first read,
     * not at construction.
     */
    val metricsTracker: MetricsListener by inject()
    val analyticsLogger: EventRecorder by inject()
    val identityViewModel: IdentityResolver by inject()
    /**
     * Receives the page's resourceIdentifier at the end of onViewCreated.
     */
    val resourceHolder: StringPair by inject()

    /**
     * Assigned in onCreateView and set back to null in onDestroyView.
     */
    var _binding: StatisticViewBinding? = null

    /**
     * Returns the live binding while the view exists. When _binding is null, each read inflates a
     * new binding that is not attached to the screen, and requireContext throws if the fragment is
     * detached.
     */
    val binding get() = _binding ?: StatisticViewBinding.inflate(LayoutInflater.from(requireContext()))
    val lorvoLioViewModel: ConsoleActionViewModel by viewModel()

    /**
     * Filled in onCreate from the "serviceRequest" entry. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var serviceRequest: ServicePageRequest

    /**
     * Most methods read the request through this property, but onServicePageNotFound reads
     * serviceRequest directly, so an override here does not change that error metric.
     */
    open val pageRequest: ServicePageRequest
        get() = serviceRequest

    /**
     * Together with searchFilter, this makes isExpanded return true once either one is non-null.
     */
    var searchQuery: String? = null
    var searchFilter: SearchFilter? = null

    val pageState: ServicePageSetup by inject()
    val pageModel: ActionDispatcher by inject()

    val targetRouter: ScopedConsentChecker by inject()
    val regionProvider: RegionProvider by inject()
    val configProvider: AwsConsoleUrls by inject()

    /**
     * Set in onAttach. It stays null when a subclass handles the listener itself and findHandler
     * returns null, and calls through it are then skipped.
     */
    var handler: ServicePageListener? = null
    /**
     * Only onSearchChanged stores a job here and cancels it.
     */
    var loadJob: Job? = null

    var pageHost: PixieDialogFragment? = null
    /**
     * Set after the first report, whether that report was a success or an error.
     */
    var hasReportedError = false

    val templateParser: MirozaJson by inject()
    /**
     * onResume takes its current event, logs it and clears it.
     */
    val loadTimerState: ServiceEventStore by inject()

    var pendingFullModalAction: FullModalAction? = null

    var isPageVisible: Boolean = false
    var isLoadingPage: Boolean = false
    var hasPendingLoad: Boolean = false
    var isNavigating: Boolean = false
    /**
     * Returned by isRefreshEnabled.
     */
    val refreshEnabled = true
    /**
     * Compared with the "s" parameter of a selected target in onTargetSelected.
     */
    val lorvoLioTarget = "lorvoLio"

    /**
     * Replaces the component that triggered an action, first in the page header, then in the page body.
     */
    suspend fun replaceTriggerComponent(component: ListItem?, triggerId: String?) {
        val request = pageRequest
        request.page.value?.header?.let { header ->
            val result = ComponentReplacer.findAndReplaceTriggerComponent(listOf(header), triggerId, component)
            if (result.replaced) {
                // If the replacement returns an empty list, firstOrNull yields a null header, and
                // the page is rebuilt without one.
                val newHeader = result.components?.firstOrNull()
                // A page without a body keeps an empty body rather than null.
                val body = request.page.value?.body ?: emptyList()
                val page = ComponentPage(newHeader, body)
                // This suspend function may run off the main thread, so the page update is
                // switched to Dispatchers.Main.
                withContext(Dispatchers.Main) {
                    pageModel.updatePage(request, page, this@ServicesFragment)
                }
                // Returning here stops the body from being searched after the header matched.
                return
            }
        }
        // Reached when the page has no header or the header search found nothing to replace.
        request.page.value?.body?.let { body ->
            val result = ComponentReplacer.findAndReplaceTriggerComponent(body, triggerId, component)
            if (result.replaced) {
                // When the replacer reports a replacement but returns null components, the page is
                // left unchanged.
                result.components?.let { components ->
                    val page = ComponentPage(request.page.value?.header, components)
                    withContext(Dispatchers.Main) {
                        pageModel.updatePage(request, page, this@ServicesFragment)
                    }
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A subclass that returns true from useOwnHandler supplies the listener, which may be
        // null. Otherwise the parent fragment must implement ServicePageListener, and a failed
        // cast is rethrown with an explanatory message.
        handler = if (useOwnHandler()) {
            findHandler()
        } else {
            try {
                parentFragment as ServicePageListener
            } catch (e: ClassCastException) {
                throw ClassCastException("ServicesFragment parent's fragment must be ServicesFragmentHandler")
            }
        }
    }

    open fun useOwnHandler() = false

    open fun findHandler(): ServicePageListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The argument bundle is read first and saved state second, so a restored request replaces
        // the one from the arguments.
        arguments?.getParcelable<ServicePageRequest>("serviceRequest")?.let {
            serviceRequest = it
        }
        savedInstanceState?.getParcelable<ServicePageRequest>("serviceRequest")?.let {
            serviceRequest = it
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent. The root is cast to SwipeRefreshLayout, so a layout with any
        // other root type throws ClassCastException here.
        _binding = StatisticViewBinding.inflate(inflater)
        return binding.root as SwipeRefreshLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the field releases the view hierarchy, which the fragment must not keep after
        // its view is destroyed.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(R.id.recyclerView)
        // PREVENT_WHEN_EMPTY makes RecyclerView hold a restored scroll position until the adapter
        // has items. It is applied only if an adapter is already set at this point.
        recyclerView.adapter?.let { adapter ->
            adapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        }
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {})

        val banner: TextView = view.findViewById(R.id.textViewFixedBanner)

        // The listener is told loading started before any observer can deliver a page.
        handler?.setLoading(true)

        // All observers use viewLifecycleOwner, so they are removed when the view is destroyed and
        // re-added on the next onViewCreated.
        pageRequest.page.observe(viewLifecycleOwner, Observer { page ->
            pageState(this@ServicesFragment, page)
        })

        pageController?.metricEvent?.observe(viewLifecycleOwner, Observer { event ->
            metricsTracker.record(event)
        })

        pageRequest.showErrorEvent.observe(viewLifecycleOwner, Observer { event ->
            onServicePageNotFound(event.returnCode, event.it, event.targetService)
        })

        // Each loading emission reloads with the current query and filter and passes whether the
        // initial load has finished.
        pageRequest.loading.observe(viewLifecycleOwner, Observer { state ->
            loadSearchResults(searchQuery, searchFilter, state.initialLoadComplete)
        })

        // The dispatcher is invoked with this fragment inside a coroutine whose failures go to the
        // shared error handler.
        launch(CoroutineContexts.errorHandler) {
            pageModel(this@ServicesFragment)
        }

        lorvoLioViewModel.lorvoLioEvent.observe(viewLifecycleOwner, Observer { viewer: View? ->
            activity?.runOnUiThread {

            }
        })

        lifecycleScope.launch {
        }

        resourceHolder.resourceIdentifier = pageRequest.resourceIdentifier
    }

    override fun onResume() {
        super.onResume()

        // The view name comes from buildPageName, and identity type becomes the string "null" when
        // no identity is loaded.
        analyticsLogger.trackEvent(
                AnalyticsEvents.serviceView(
                        view = buildPageName(), identityType = identityViewModel.identity.value?.type.toString(), regionName = regionProvider.getCurrent().id, service = pageRequest.service
                )
        )

        // The value is a nullable Boolean: it is null when there is no custom data or no
        // "isGlobal" entry.
        val customData = pageRequest.pageRequestCustomData?.targetCustomData?.get("isGlobal")?.let { JsonStrings.asBoolean(it) }
        context?.let { context ->
            ServicePageRouter.instance.launchNotification(context, pageRequest.service ?: "", customData)
        }

        // A pending timing event is logged at most once. It is cleared whenever it has a tap
        // detail, even if its value is missing, and an event without a tap detail is left in
        // place.
        loadTimerState.currentEvent()?.let { event ->
            event.tapDetail?.let { eventName ->
                event.value?.toLong()?.let { eventTime ->
                    val logName = FormatHelpers.sanitizeName("${pageRequest.service}_${pageRequest.resource}_$eventName")
                    // Worked example: service "ec2", resource "instances" and tap detail "tap"
                    // give sanitizeName("ec2_instances_tap"), which is logged under the name
                    // prefixed with "fsd_".
                    analyticsLogger.recordMessage(MetricParameter("fsd_$logName", eventTime.toInt(), logName))

                    analyticsLogger.recordEvent(DurationSource.instance.first, mapOf(
                            "Identity type" to identityViewModel.identity.value?.type.toString(),
                            "s" to pageRequest.service.toString(),
                            "p" to pageRequest.resource,
                            "Service" to pageRequest.service.toString(),
                            "View name" to "In app browser",
                            "Selected region" to regionProvider.getCurrent().id,
                            "Tap detail" to eventName
                    ))
                }

                loadTimerState.event = null
            }
        }

        // Failures from resume go to the shared error handler.
        launch(CoroutineContexts.errorHandler) {
            pageModel.resume(this@ServicesFragment)
        }
    }

    fun buildPageName(): String {
        return with(pageRequest) {
            val name = when {
                // For example, service "ec2" with identifier "i-1" gives "ec2/i-1", service "ec2"
                // with an empty identifier gives "ec2", and a null or empty service gives
                // "Services".
                !service.isNullOrEmpty() && resourceIdentifier.isNotEmpty() -> "$service/$resourceIdentifier"
                !service.isNullOrEmpty() -> service
                else -> null
            }

            name ?: "Services"
        }
    }

    fun onServicePageNotFound(returnCode: Int, it: Int?, targetService: String?) {
        // hasReportedError starts false, so only the first call reports.
        if (!this.hasReportedError) {
            metricsTracker.record(MetricParameter("ui_services_full_page_err", returnCode))
            // A return code of 0 counts as success. The metric then records failure as false and
            // status 200; otherwise it records failure as true and passes it as the status, so
            // code 3 with it = 500 reports status 500.
            val successful = returnCode == 0
            analyticsLogger.recordMetric(MetricBuilder.build("ui_services_fpe", !successful, if (successful) 200 else it, identityViewModel.identity.value?.type?.name, regionProvider.getCurrent().id, configProvider.appVersion, targetService))

            this.hasReportedError = true

            // A successful first report still sets the flag, so later errors on this fragment are
            // not reported.
            if (successful) {
                return
            }

            // Slashes are replaced so the name has one level, e.g. service "logs" and resource
            // "groups/detail" give "logs_groups_detail".
            analyticsLogger.recordMessage(MetricParameter("target_nav_error", 1, "${serviceRequest.service}_${serviceRequest.resource}".replace("/", "_")))
            analyticsLogger.trackEvent(
                    AnalyticsEvents.serviceView(view = "Services fullscreen error", detail = returnCode.toString(), identityType = identityViewModel.identity.value?.type?.name, regionName = regionProvider.getCurrent().id)

            )
        }
    }

    fun loadSearchResults(query: String?, searchFilter: SearchFilter?, initialLoadComplete: Boolean) {
        // Failures here go to a PageErrorHandler bound to this fragment, not to the shared error
        // handler used elsewhere.
        launch(PageErrorHandler(this)) {
            pageModel.fetchAsyncData(this@ServicesFragment, query, searchFilter, initialLoadComplete)
        }
    }

    /**
     * Whether this page can handle the context is decided by the consent checker.
     */
    override fun canHandle(context: Context?) = targetRouter.isAllowed(context)

    override fun onSearchChanged(it: String?, initialLoadComplete: Boolean) {
        // Only the coroutine started in the else branch is stored in loadJob, so a reload from
        // loadSearchResults is not cancelled here.
        loadJob?.cancel()

        // After the initial load, the query is stored and the page reloads with the stored filter.
        // Before it, the query is not stored and the dispatcher handles the change.
        if (initialLoadComplete) {
            this.searchQuery = it
            loadSearchResults(it, this.searchFilter, true)
        } else {
            loadJob = launch(CoroutineContexts.errorHandler) {
                pageModel.onSearchChanged(this@ServicesFragment, it)
            }
        }
    }

    override fun onSearchFilterChanged(searchFilter: SearchFilter?) {
        // The filter is stored first so that later refreshes and query changes reuse it.
        this.searchFilter = searchFilter
        loadSearchResults(this.searchQuery, searchFilter, true)

        // A null filter means the filter was cleared, and the dispatcher is also told to reset it.
        if (searchFilter == null) {
            launch(CoroutineContexts.errorHandler) {
                pageModel.clearFilter(this@ServicesFragment)
            }
        }
    }

    override fun isRefreshEnabled(): Boolean = refreshEnabled

    override fun isExpanded(): Boolean {
        return searchQuery != null || searchFilter != null
    }

    override fun onRefreshStarted() {
        // A refresh starts two independent coroutines: a reload with the current search state and
        // the dispatcher's refresh.
        loadSearchResults(searchQuery, searchFilter, true)

        launch(CoroutineContexts.errorHandler) {
            pageModel.refresh(this@ServicesFragment)
        }
    }

    override fun findNextAction(action: ChainedAction?): ChainedAction? {

        action?.chainedActionInstructions?.let { nextAction ->
            val jsonData = templateParser.parse((action.jsonData?.toString() ?: "{}"))
            return nextAction.morph(jsonData, getComponentIndex())
        }

        // Returns null when there is no action or the action has no chained instructions.
        return null
    }

    override fun onAlarmsSelected(selectedAlarm: String, selectedMetricId: String, selectedMetricName: String?) {
        // The listener is told before the dispatcher. The dispatcher only receives the metric id,
        // not the alarm or metric name.
        handler?.onAlarmsSelected(selectedAlarm, selectedMetricId, selectedMetricName)

        launch(CoroutineContexts.errorHandler) {
            pageModel.onAlarmSelected(this@ServicesFragment, selectedMetricId)
        }
    }

    override fun onMetricsSelected(ids: List<String>, chartName: String) {
        handler?.onMetricsSelected(ids, chartName)

        launch(CoroutineContexts.errorHandler) {
            pageModel.onMetricsSelected(this@ServicesFragment, chartName)
        }
    }

    override fun onChartSelected(action: ChartMetricComponent, metricsAction: String) {
        LogUtils.debug()
    }

    override fun onOpenUrlAction(action: OpenUrlAction) {
        // The URL is opened on the main dispatcher, and the metric below is recorded right away
        // without waiting for that coroutine.
        launch(Dispatchers.Main) {
            pageModel.openUrl(action, this@ServicesFragment)
        }

        val openType = action.openType
        val item = "open_url_" + openType.value

        // The metric is "open_url_" followed by the open type's value. Only WEB_VIEW adds "_auth"
        // or "_noauth" depending on withAuth.
        metricsTracker.record(MetricParameter(if (openType == OpenUrlType.WEB_VIEW) item + (if (action.withAuth) "_auth" else "_noauth") else item))
    }

    override fun onTargetAction(action: TargetAction) {
        // Target and chained instructions are handled independently. An action that has both
        // navigates and then triggers the next action.
        action.target?.let { targetAction ->
            onTargetSelected(targetAction)
        }

        action.chainedActionInstructions?.let { newAction ->
            val jsonData = templateParser.parse("{}")
            val nextAction = newAction.morph(jsonData, getComponentIndex())
            onActionTriggered(nextAction)
        }
    }

    override fun onActionTriggered(action: ChainedAction?, event: String?, item: ListItem?) {
        // The base class runs first, then the dispatcher handles the action in a coroutine.
        super.onActionTriggered(action, event, item)
        LogUtils.debug()

        launch(CoroutineContexts.errorHandler) {
            pageModel.handleAction(action, this@ServicesFragment)
        }
    }

    override fun onHttpRequestTriggered(action: RequestHttpAction) {
        // A triggered HTTP request goes to the view model. Only its confirmation goes through the
        // dispatcher.
        lorvoLioViewModel.apiRequest(action.request)
    }

    override fun onHttpRequestConfirmed(action: RequestHttpAction) {
        launch(CoroutineContexts.errorHandler) {
            pageModel.confirmHttpRequest(action, this@ServicesFragment)
        }
    }

    override fun onTargetSelected(target: ComponentTarget) {
        activity?.let { activity ->
            KeyboardUtils.hideKeyboard(activity)
        }

        try {
            // The service name is read from the target's "s" parameter and is null when that
            // parameter is absent.
            val service = target.viewRequest.parameters["s"]?.let { JsonStrings.asString(it) }

            if (service == lorvoLioTarget) {
                metricsTracker.record(MetricParameter("ui_srv_lorvolio"))

                analyticsLogger.trackEvent(
                        AnalyticsEvents.tap(
                                identityType = identityViewModel.identity.value?.type.toString(), eventName = ElementName.SERVICE, regionName = regionProvider.getCurrent().id, category = FeatureArea.GENERAL, parentViewName = "Services", view = AwsService.CLOUD_SHELL.fullName, service = AwsService.CLOUD_SHELL.fullName
                        )
                )

                lorvoLioViewModel.openLorvoLio()
                // LorvoLio targets open directly and skip consent-gated navigation.
                return
            } else if (service == "cloudWatch") {
                // Only these two cloudWatch paths log a tap. Any other path navigates without
                // extra analytics.
                val path = target.viewRequest.parameters["p"]?.let { JsonStrings.asString(it) }
                when {
                    path == "dashboards/list" -> {
                        analyticsLogger.recordMessage(MetricParameter("ui_cwd_dashboards_list"))

                        analyticsLogger.trackEvent(
                                AnalyticsEvents.tap(
                                        identityType = identityViewModel.identity.value?.type.toString(), eventName = ElementName.SERVICE, regionName = regionProvider.getCurrent().id, category = FeatureArea.GENERAL, parentViewName = "Services", view = path, service = AwsService.CLOUD_WATCH.fullName
                                )
                        )
                    }
                    path == "logsInsights" -> {

                        analyticsLogger.trackEvent(
                                AnalyticsEvents.tap(
                                        identityType = identityViewModel.identity.value?.type.toString(), eventName = ElementName.SERVICE, regionName = regionProvider.getCurrent().id, category = FeatureArea.GENERAL, parentViewName = "Services", view = path, service = AwsService.CLOUD_WATCH.fullName
                                )
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // An exception while reading parameters or logging is reported, but navigation still
            // continues below.
            reportTargetError(e)
        }

        afterTargetSelected(target)
    }

    private fun reportTargetError(e: Exception) {
        LogUtils.error()
        // The metric name ends with the exception's simple class name, e.g.
        // "ui_srv_target_err_IllegalStateException".
        analyticsLogger.recordMessage(MetricParameter("ui_srv_target_err_" + e.javaClass.simpleName))
        analyticsLogger.recordFatalException(e)
    }

    private fun afterTargetSelected(target: ComponentTarget) {
        // The target is opened only from inside the consent block. requireContext throws if the
        // fragment is already detached.
        targetRouter.runWithConsent(requireContext()) {
            pageModel.openTarget(this@ServicesFragment, target)
        }
        LogUtils.debug()
    }

    override fun onFullModalAction(action: FullModalAction) {
        launch(CoroutineContexts.errorHandler) {
            pageModel.showFullModal(action, this@ServicesFragment)
        }
    }

    override fun onModalAction(action: ModalAction) {
        launch(CoroutineContexts.errorHandler) {
            pageModel.showModal(action, this@ServicesFragment)
        }
    }

    override fun onComponentAction(action: LazyChildrenLayoutProvider) {
        launch(CoroutineContexts.errorHandler) {
            pageModel.showComponent(action, this@ServicesFragment)
        }
    }

    override fun onTooltipAction(action: TooltipAction, event: String?, item: ListItem?) {
        // Tooltip, collapsable and copy handlers launch in AppScope rather than through the
        // fragment's error-handled launch.
        AppScope.launch {
            pageModel.showTooltip(item, action, this@ServicesFragment, event)
        }
    }

    override fun onCollapsableAction(action: CollapsableAction, event: String?, item: ListItem?) {
        AppScope.launch {
            pageModel.toggleCollapsable(item, this@ServicesFragment, event)
        }
    }

    override fun onCopyAction(action: CopyAction, event: String?, item: ListItem?) {
        AppScope.launch {
            pageModel.copy(this@ServicesFragment, action, event, item)
        }
    }

    override fun logMetric(action: ListItem, item: String, component: String?) {
        // Only containers, plain buttons and other items are told apart. Within a container, an
        // item string that matches none of the cases logs nothing.
        if (action is ButtonContainerComponent) {
            val actionItem = action.action
            val httpRequest = when (actionItem) {
                is RequestHttpAction -> actionItem
                else -> null
            }

            // The sdk object is read from the request's "parameters" object and is null unless the
            // container's action is an HTTP request with both nested objects.
            val sdk = httpRequest?.request?.parameters?.get("parameters")
                    ?.let { JsonStrings.asObject(it) }
                    ?.get("sdk")
                    ?.let { JsonStrings.asObject(it) }
            // Child titles are joined with null titles skipped, e.g. "Stop", null and "Reboot"
            // give "Stop, Reboot".
            val actions = action.children?.let { actions ->
                actions.mapNotNull { it.title }.joinToString(", ")
            }

            when {
                item == "loaded async components" -> analyticsLogger.trackEvent(
                        AnalyticsEvents.view(
                                "notifications/resource", "loaded async components: actionButtons, $actions", identityViewModel.identity.value?.type.toString(), regionProvider.getCurrent().id, AwsService.NOTIFICATION.serviceId, ImplementationType.SERVICE, "General"
                        )
                )
                item == "notifications/resource" -> launch(CoroutineContexts.errorHandler) {
                    pageModel.logNotificationAction(sdk, actions, this@ServicesFragment)
                }
                item == "Notifications" -> analyticsLogger.trackEvent(
                        AnalyticsEvents.tap(
                                view = "notificationActionTakeToEventOccurrenceTimeAgo: $component seconds ago", identityType = identityViewModel.identity.value?.type?.toString(), regionName = regionProvider.getCurrent().id, service = AwsService.NOTIFICATION.serviceId, eventName = ElementName.SERVICE_ACTION, category = FeatureArea.GENERAL, parentViewName = "notifications/resource"
                        )
                )
                // The component text carries a load time in milliseconds. "1500" records 1500.0,
                // and a non-numeric value records nothing.
                item == "async_comp_load_time" && component != null -> component.toLongOrNull()?.let { loadTimeLong ->
                    analyticsLogger.recordMetric(
                            CloudWatchMetric2(
                                    datapoint = EMFMetric(
                                    "async_comp_load_time", MetricUnit.Milliseconds, loadTimeLong.toDouble()
                            ), dimensions = mapOf("ComponentId" to action.id, "ComponentType" to action.type)
                            )
                    )
                }
            }
        } else if (action is ButtonComponent) {
            when {
                // Only compact buttons are logged. Other button types record nothing.
                action.type == "buttonCompact" -> analyticsLogger.trackEvent(
                        AnalyticsEvents.tap(
                                identityType = identityViewModel.identity.value?.type?.toString(), eventName = ElementName.SERVICE_ACTION, regionName = regionProvider.getCurrent().id, category = FeatureArea.GENERAL, parentViewName = buildPageName(), view = "Request tap: $item", service = pageRequest.service
                        )
                )
            }
        } else {
            // Items that are neither containers nor buttons are passed to the dispatcher for
            // logging.
            AppScope.launch {
                pageModel.logComponentMetric(item, this@ServicesFragment)
            }
        }
    }
}
