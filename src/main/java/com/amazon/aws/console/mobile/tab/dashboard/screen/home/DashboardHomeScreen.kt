/*
 * Builds the dashboard home screen as a fragment: it inflates DashboardBinding, hooks Compose
 * widgets and classic card views to HomeViewModel streams, and sends card clicks to
 * DashboardHomeActions or DashboardCardClickListener using small integer kinds. Data loads through
 * loadDashboardData, called from onResume, pull-to-refresh and the view model's refreshEvents. A
 * failed load reaches DashboardCardUpdater kind 1 as a (region, error) pair. isFullPageErrorShown
 * is written by updateFullPageError and read by the free tier and recents visibility observers.
 * Recent rows and resources open either through in-app navigation or by emitting an OpenUrl action
 * on client.browserEvents.
 */
package com.amazon.aws.console.mobile.tab.dashboard.screen.home

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.actions3.ActionHandlerFragment
import app.actions3.ServicePageLauncher
import app.bindings.DashboardBinding
import app.bootstrap.ServicePageRouter
import app.cookies.IdentityManager
import app.coroutines4.CoroutineContexts
import app.featureflags.FeatureFlagsFetcher
import app.home.HomeViewModel
import app.home.logEvent
import app.home.json
import app.instructions.ComponentTarget
import com.amazon.aws.console.mobile.core.objects.PageType
import com.amazon.aws.console.mobile.model.AwsService
import util.decodeOrNull
import app.region.HelpLinkSpan
import androidx.lifecycle.lifecycleScope
import kotlin.coroutines.EmptyCoroutineContext
import app.navigation.NavigationAction
import app.navigation.NavigationRequest
import app.notify.SingleEventViewModel
import app.region2.RegionManager
import app.ui3.ZeroKind as ValueType
import app.util.MetricFactory
import app.util.ViewModelActionFactory
import app.util.KeyboardUtils
import app.util.resumeActivityIfRemembered
import analytics.AnalyticsEventFactory
import analytics.PanoramaMetricData
import analytics.MetricParameter
import analytics.ViewName
import com.amazon.aws.console.mobile.miroza_aws.actions.OpenURLType as OpenUrlType
import acma.AuthSessionManager
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.model.RecentService
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.summary.model.CloudWatchSummaryConfig
import com.amazon.aws.console.mobile.multiplatform.lib.freetier.viewModel.FreeTierViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.freetier.ui.FreeTierWidget
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.summary.ui.CloudWatchSummaryWidget
import com.amazon.aws.console.mobile.multiplatform.lib.recentResource.model.RecentResource
import com.amazon.aws.console.mobile.multiplatform.lib.recentResource.model.RecentResourceConfig
import com.amazon.aws.console.mobile.multiplatform.lib.recentResource.viewmodel.RecentResourcesViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.recentResource.ui.RecentResourcesWidget
import com.amazon.aws.console.mobile.miroza_aws.actions.OpenUrlAction
import dashboard.home.DashboardCardUpdater
import dashboard.home.DashboardCardClickListener
import dashboard.home.DashboardHomeActions
import app.analytics2.AnalyticsManager
import com.amazon.aws.console.mobile.multiplatform.lib.service.catalog.ServiceCatalogRepository
import com.amazon.aws.console.mobile.multiplatform.lib.recentResource.repository.RecentResourceManager
import kotlinx.coroutines.CoroutineExceptionHandler
import console.perf.ServiceEventStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import navigation.NavigationHolder
import app.support.OpenUrlActionFactory
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.config.AwsConsoleUrls
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.navigation.ResourceMetadataResolver

/**
 * Lifecycle order matters here: onCreate may queue a deep link navigation, onCreateView creates
 * the binding, onViewCreated wires every observer to viewLifecycleOwner, and onResume triggers the
 * load.
 */
class DashboardHomeScreen : ActionHandlerFragment() {
    companion object {
        /**
         * Used as the source tag for ServicePageRouter.launchNotification and for the refresh log
         * event.
         */
        const val TAG = "DashboardHomeFragment"
    }

    /**
     * Non-null only between onCreateView and onDestroyView; other code reads it through
     * requireBinding.
     */
    private var binding: DashboardBinding? = null

    private val userSessionProvider by inject<ResourceMetadataResolver>()

    /**
     * Supplies costManagementUrl for the cost help dialog and appVersion for the full page error
     * metric.
     */
    private val accountInfoProvider by inject<AwsConsoleUrls>()

    /**
     * The type of its current identity goes into the sign-in event and the full page error metric.
     */
    val identityViewModel by inject<IdentityManager>()

    /**
     * currentRegionOrDefault().id tags analytics, and the same region is paired with a load error.
     */
    val accountManager by inject<RegionManager>()

    /**
     * A cached session with acmaCredentials is the precondition for the automatic load in
     * onResume.
     */
    private val credentialsProvider by inject<AuthSessionManager>()

    /**
     * pageLoadTimes is cleared on every pause.
     */
    val sessionCache by inject<ServiceEventStore>()

    val serviceProvider by inject<ServiceCatalogRepository>()

    /**
     * Each event it emits resets its pending flag to false.
     */
    private val alertsViewModel by inject<SingleEventViewModel>()

    /**
     * flagsFlow is combined only so that a flag change re-evaluates recent card visibility; its
     * value is ignored.
     */
    val healthViewModel by inject<FeatureFlagsFetcher>()

    /**
     * Reloaded on pull-to-refresh and cleared when that reload throws.
     */
    val navigationHandler by inject<RecentResourceManager>()

    private val cloudWatchSummaryViewModel: FreeTierViewModel by viewModel()

    /**
     * Initialized once per created view; its recents list decides whether the recents card shows.
     */
    private val recentResourcesViewModel: RecentResourcesViewModel by viewModel()

    /**
     * Shared by every card: it supplies the live states, events, nested free tier and CloudWatch
     * models, and fetchDashboard.
     */
    val dashboardViewModel: HomeViewModel by viewModel()

    // Whether the full page error is currently shown. Updated by updateFullPageError().
    private val isFullPageErrorShown = MutableStateFlow(false)

    // Set once dashboard data has been loaded from onResume.
    private var hasAutoNavigated = false

    private var isResumed: Boolean = false

    private var pendingListener: ((Any?) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Open the deep link screen when launched through a universal link
        activity?.intent?.let { intent ->
            val extras = NavigationHolder.getDeepLinkExtras(intent)
            // Both checks are needed: with no deep link extras, or extras lacking the universal
            // link key, onCreate navigates nowhere.
            if (extras != null && extras.containsKey("acmaUniversalLink")) {
                // Posted to the main looper: this request is made while the nav host is created, and reaches the
                // requests flow that the host's onViewCreated sets up, not the one it replaces
                lifecycleScope.launch(kotlinx.coroutines.Dispatchers.Main) {
                // Navigates to the deep link screen with a bundle that hides both bars and
                // disables the drawer.
                ServicePageLauncher.instance.getViewModel().navigate(
                    NavigationRequest(
                        NavigationAction.NAVIGATE,
                        R.id.action_dashboardHomeScreen_to_deepLinkScreen,
                        null,
                        Bundle().apply {
                            putBoolean("HideNavBar", true)
                            putBoolean("HideAppBar", true)
                            putBoolean("DisableDrawer", true)
                        },
                        0, null, 32,
                    ),
                )
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated without a parent, so the returned root is attached by the fragment framework,
        // not here.
        binding = DashboardBinding.inflate(inflater)

        // The swipe-refresh layout is the fragment's root view; onViewCreated drives its
        // refreshing state.
        return requireBinding().refreshLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Cleared after super so the views can be collected; any later requireBinding call
        // inflates a detached binding instead.
        binding = null
    }

    override fun onPause() {
        super.onPause()
        isResumed = false
        (viewModel as AnalyticsManager).cancelAllTraces()
        sessionCache.pageLoadTimes.clear()

        // Records a pause metric with value 1.
        viewModel.recordMessage(
            MetricParameter("ui_dashboard_pause", 1, null),
        )
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
        // Console state is updated before any metrics or data loading below.
        client.updateConsoleState()

        // The free tier widget refreshes on every resume, even when the dashboard load below is
        // skipped.
        dashboardViewModel.freeTierViewModel.refresh()

        ServicePageRouter.launchNotification(
            requireContext(),
            TAG,
            false,
        )

        // The label joins maker, model and SDK with underscores; for example maker "acme", model
        // "m1" and SDK 34 give "acme_m1_34".
        viewModel.recordMessage(
            MetricParameter(
                "ap_ev_dashboard",
                1912000350,
                "${Build.MANUFACTURER}_${Build.MODEL}_${Build.VERSION.SDK_INT}",
            ),
        )

        (viewModel as AnalyticsManager).recordView(
            PanoramaMetricData(
                "ap_ev_dashboard",
                eventType = "${Build.MANUFACTURER}_${Build.MODEL}_${Build.VERSION.SDK_INT}",
            ),
        )

        // If the identity is null, ?.type yields null and toString() produces the text "null", so
        // the event still gets a string.
        viewModel.trackEvent(
            AnalyticsEventFactory.`buildSignInEvent$default`(
                AnalyticsEventFactory(), ViewName.VIEW_HOME, null,
                (identityViewModel.identityLiveData.value)?.type.toString(),
                accountManager.currentRegionOrDefault().id, null, 82,
            ),
        )

        // Skip data loading when the screen was opened through a universal link.
        val extras = activity?.intent?.let { NavigationHolder.getDeepLinkExtras(it) }
        // False when extras are null; only the presence of the key counts.
        val isAuthInitFlow = extras?.containsKey("acmaUniversalLink") == true
        // Skips the automatic load for universal link launches and when no credentials are cached;
        // the user can still refresh by hand.
        if (!isAuthInitFlow && credentialsProvider.cachedSession?.acmaCredentials != null) {
            loadDashboardData()
            // Set as soon as the load is launched, before it completes, because loadDashboardData
            // only starts a coroutine.
            hasAutoNavigated = true
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Observe dashboard state
        dashboardViewModel.liveState.observe(viewLifecycleOwner) { state ->
            requireBinding().refreshLayout.isRefreshing = state == true
        }

        // Observe cookie event
        alertsViewModel.observe(viewLifecycleOwner) {
            alertsViewModel.pending.set(false)
        }

        // Captured once; observers below that use this capture keep writing to the binding from
        // this view creation.
        val adaptBinding = requireBinding()

        // Compositions are disposed with the view tree lifecycle, which keeps them in step with
        // onDestroyView clearing binding.
        adaptBinding.freeTierView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
        )

        adaptBinding.freeTierView.setContent {
            // When the widget reports a non free tier account, hasFreeTierAccount is set to false,
            // which hides the widget.
            FreeTierWidget(
                model = dashboardViewModel.freeTierViewModel,
                onUpgrade = { DashboardHomeActions(this, 7).invoke() },
                onNotFreeTier = { dashboardViewModel.hasFreeTierAccount.value = false },
            )
        }

        // Re-runs only when hasFreeTierAccountFlow emits; a change of isFullPageErrorShown alone
        // does not, so updateFullPageError sets freeTierView itself.
        KeyboardUtils.observe(this, dashboardViewModel.hasFreeTierAccountFlow) { hasFreeTier ->
            requireBinding().freeTierView.visibility =
                if (hasFreeTier && !isFullPageErrorShown.value) View.VISIBLE else View.GONE
        }

        // Emits whenever any of the three flows changes; for example, non-empty recents with no
        // page error give VISIBLE, and a page error turning true gives GONE.
        KeyboardUtils.observe(
            this, combine(
                recentResourcesViewModel.recents,
                healthViewModel.flagsFlow,
                isFullPageErrorShown,
            ) { recents, _, fullPageError ->
                recents.isNotEmpty() && !fullPageError
            },
        ) { shouldShow ->
            requireBinding().recentCard.visibility = if (shouldShow) View.VISIBLE else View.GONE
        }

        adaptBinding.cloudWatchSummary.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
        )
        // The seven callbacks map to DashboardHomeActions kinds 0 to 6 in declaration order.
        val cloudWatchConfig =
            CloudWatchSummaryConfig(
                onDashboardsClick = { DashboardHomeActions(this, 0).invoke() },
                onLogInsightsClick = { DashboardHomeActions(this, 1).invoke() },
                onLogsClick = { DashboardHomeActions(this, 2).invoke() },
                onAlarmsClick = { DashboardHomeActions(this, 3).invoke() },
                onInAlarmClick = { DashboardHomeActions(this, 4).invoke() },
                onInsufficientClick = { DashboardHomeActions(this, 5).invoke() },
                onHeaderClick = { DashboardHomeActions(this, 6).invoke() },
            )
        // The same config instance is stored and applied to the nested view model before the
        // widget composes with it.
        dashboardViewModel.pendingState.value = cloudWatchConfig
        dashboardViewModel.dashboardViewModel.applyConfig(cloudWatchConfig)

        adaptBinding.cloudWatchSummary.setContent {
            CloudWatchSummaryWidget(dashboardViewModel.dashboardViewModel, cloudWatchConfig)
        }

        adaptBinding.healthHeader.apply {
            setTitleAndAccessoryText(
                getString(R.string.health_title),
                getString(R.string.view),
            )

            // The !! throws if the header layout lacks textViewAccessory.
            findViewById<View>(
                R.id.textViewAccessory,
            )!!.contentDescription = getString(R.string.content_desc_view_all_health)

            setViewAllClickListener {
                // Health header "view all" is click kind 2; the three value rows below use kinds
                // 3, 4 and 5.
                DashboardCardClickListener(this@DashboardHomeScreen, 2).onClick(it)
            }
        }

        adaptBinding.apply {
            openIssuesValue.setType(ValueType.PositiveZero)
            // Scheduled changes use the Undefined value type, while the two counts use
            // PositiveZero.
            scheduledChangesValue.setType(ValueType.Undefined)
            otherNotificationsValue.setType(ValueType.PositiveZero)

            openIssuesValue.setName(
                getString(R.string.open_issues_past_7_days),
            )
            openIssuesValue.setOnClickListener {
                DashboardCardClickListener(this@DashboardHomeScreen, 3).onClick(it)
            }

            scheduledChangesValue.setName(
                getString(R.string.scheduled_changes),
            )
            scheduledChangesValue.setOnClickListener {
                DashboardCardClickListener(this@DashboardHomeScreen, 4).onClick(it)
            }

            otherNotificationsValue.setName(
                getString(R.string.other_notifications_past_7_days),
            )
            otherNotificationsValue.setOnClickListener {
                DashboardCardClickListener(this@DashboardHomeScreen, 5).onClick(it)
            }
        }

        adaptBinding.costHeader.setTitleAndAccessoryText(
            getString(R.string.billing_and_cost_home_widget_title),
            getString(R.string.view),
        )
        adaptBinding.costHeader
            .findViewById<View>(
                R.id.textViewAccessory,
            )!!.contentDescription = getString(R.string.content_desc_view_details_cost)

        // Both alarm values start hidden; the alarm card updater below decides when they show.
        adaptBinding.alarmValue.visibility = View.GONE
        adaptBinding.insufficientDataValue.visibility = View.GONE

        dashboardViewModel.rvEvents.observe(viewLifecycleOwner) {
            // List events go to updater kind 0.
            DashboardCardUpdater(this, adaptBinding, 0).invoke(it)
        }

        dashboardViewModel.alarmEvents.observe(viewLifecycleOwner) {
            // Alarm data goes through a static updater, not through an instance kind.
            DashboardCardUpdater.updateCloudWatchAlarmCard(adaptBinding, it)
        }

        // A failed home load (offline, an error status) emits its (region, error) pair here
        // (HomeLoader): kind 1 shows its error page.
        KeyboardUtils.observe(this, dashboardViewModel.state) {
            DashboardCardUpdater(this, adaptBinding, 1).invoke(it)
        }

        adaptBinding.recentResources.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
        )
        // A resource click goes to openRecentResource.
        val recentResourceConfig =
            RecentResourceConfig({ resource -> openRecentResource(resource) })
        adaptBinding.recentResources.setContent {
            RecentResourcesWidget(
                viewModel = recentResourcesViewModel,
                config = recentResourceConfig,
            )
        }

        adaptBinding.recentCard.setContent {
            // A selected row is dispatched by openRecentRow using its id and page type.
            RecentsCardView(
                onOptionSelected = { service ->
                    openRecentRow(service)
                },
            )
        }

        adaptBinding.snackbarView.setContent {
            SnackBarView(
                viewModel = dashboardViewModel,
            )
        }

        launch {
            // Runs once per view creation; pull-to-refresh reloads navigationHandler but does not
            // initialize this again.
            recentResourcesViewModel.initialize()
        }

        dashboardViewModel.navigationEvents.observe(viewLifecycleOwner) { route ->
            if ((route as String).isNotEmpty()) {
                ServicePageLauncher.instance.getViewModel().navigateToDeepLink(android.net.Uri.parse(route))
            }
        }

        dashboardViewModel.refreshEvents.observe(viewLifecycleOwner) {
            // Loads share one path with onResume and pull-to-refresh, so error handling is the
            // same for all three.
            loadDashboardData()
        }

        // The cost card's "learn more" (HelpLinkSpan 6) opens the cost help page in the HTML dialog.
        dashboardViewModel.learnMoreClick.observe(viewLifecycleOwner) {
            val transaction = childFragmentManager.beginTransaction()
            // An existing HTML_DIALOG is removed in the same transaction, so only one dialog is
            // shown.
            childFragmentManager.findFragmentByTag("HTML_DIALOG")?.let { transaction.remove(it) }
            // Adding to the back stack lets Back close the dialog.
            transaction.addToBackStack(null)
            HelpLinkSpan.launchHelp(lifecycleScope, EmptyCoroutineContext, transaction, getString(R.string.cost_management), accountInfoProvider.costManagementUrl)
        }

        // The shared loading flag is cleared only if it is set, so an idle flag is not written
        // again.
        if (ServicePageLauncher.instance.getViewModel().loading.value) {
            ServicePageLauncher.instance.getViewModel().setLoading(false)
        }

        // Called last, after every observer is in place.
        activity?.resumeActivityIfRemembered()
    }

    override fun onRefreshStarted() {
        // Pull-to-refresh reloads the dashboard and also reloads the recent resources in the
        // background.
        dashboardViewModel.logEvent("ui_dash_refresh", TAG)
        loadDashboardData()
        launch {
            try {
                navigationHandler.load()
            } catch (e: Exception) {
                // Any failure clears the resources instead of leaving a partly loaded list.
                navigationHandler.clear()
            }
        }
    }

    // Falls back to a freshly inflated binding when the view is not created.
    fun requireBinding(): DashboardBinding =
        binding ?: DashboardBinding.inflate(LayoutInflater.from(requireContext()))

    fun loadDashboardData() {
        // The handler starts a new coroutine that passes (current region, exception) to updater
        // kind 1, the same route a failed state emission takes; the load body itself is
        // DashboardLoadCoroutine.
        launch(CoroutineExceptionHandler { _, e -> launch { DashboardCardUpdater(this@DashboardHomeScreen, requireBinding(), 1).invoke(Pair(accountManager.currentRegionOrDefault(), e)) } }, block = dashboard.home.DashboardLoadCoroutine(dashboardViewModel, null, 2) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }

    // A recents row: the shell, the cost page, the Resource
    // Explorer tab and a layout service open in the app, an in-app browser service its web page; a
    // native one only logs.
    fun openRecentRow(service: RecentService) {
        // Matched by id first, so the three special services win over their pageType.
        when (service.id) {
            // fetchDashboard(service.id) runs before each open, except in the Resource Explorer
            // branch, which only emits a tab switch.
            AwsService.CLOUD_SHELL.ccsId -> { dashboardViewModel.fetchDashboard(service.id); client.showDetailPanel() }
            AwsService.COST_EXPLORER.ccsId -> { dashboardViewModel.fetchDashboard(service.id); ServicePageLauncher.navigateToCostExplorer(createTargetHandler()) }
            AwsService.RESOURCE_EXPLORER.ccsId -> client.shareEvents.emit(R.id.tab_resource_explorer)
            else -> when (service.pageType) {
                // If decodeOrNull or morph returns null, the row falls back to openRecentService
                // and opens its web URL.
                PageType.LAYOUT -> dashboardViewModel.json.value.decodeOrNull(ComponentTarget.serializer(), service.navigationTarget ?: "")?.morph(null, null)
                    ?.let { dashboardViewModel.fetchDashboard(service.id); ServicePageLauncher.launchTarget(createTargetHandler(), it) }
                    ?: openRecentService(service)
                PageType.IN_APP_BROWSER -> openRecentService(service)
                PageType.NATIVE -> {}
            }
        }
    }

    fun openRecentService(service: RecentService) {
        // Always opens service.webURL in the internal browser, whatever the row's page type.
        val openUrlAction =
            OpenUrlActionFactory.createOpenUrlAction {
                url = service.webURL
                status = OpenUrlType.INTERNAL_BROWSER
            }

        dashboardViewModel.fetchDashboard(service.id)

        // The pair's second element is always null here.
        client.browserEvents.emit(
            Pair(
                openUrlAction,
                null,
            ),
        )
    }

    fun openRecentResource(event: RecentResource) {
        // The view model is told about the web fallback before the browser action is emitted.
        recentResourcesViewModel.onWebFallback(event)
        val openUrlAction =
            OpenUrlActionFactory.build {
                it.resource = event
            }
        client.browserEvents.emit(
            Pair(
                openUrlAction,
                null,
            ),
        )
    }

    /**
     * Swaps the card area between the error layout and the normal cards. It sets the shared flag
     * and reports the change to analytics.
     */
    fun updateFullPageError(
        uiBinding: DashboardBinding,
        show: Boolean,
        errorType: String?,
    ) {
        val healthShimmerContainer = uiBinding.healthCard
        val recentShimmerContainer = uiBinding.recentCard
        val costShimmerContainer = uiBinding.costAmount
        val freeTierContainer = uiBinding.freeTierView
        val healthMessage = uiBinding.healthMessage
        val costBreakdownShimmerContainer = uiBinding.costCard
        val shimmerContainer = uiBinding.cloudWatchShimmer
        val headerContainer = uiBinding.cloudWatchHeader

        if (show) {
            // Error layout: every content container is hidden and only healthCard remains visible.
            headerContainer.visibility = View.GONE
            shimmerContainer.visibility = View.GONE
            costBreakdownShimmerContainer.visibility = View.GONE
            healthMessage.visibility = View.GONE
            freeTierContainer.visibility = View.GONE
            costShimmerContainer.visibility = View.GONE
            recentShimmerContainer.visibility = View.GONE
            healthShimmerContainer.visibility = View.VISIBLE
        } else {
            // The CloudWatch header and shimmer stay hidden in both branches; the normal layout
            // shows the other containers again, with free tier following its current flow value.
            headerContainer.visibility = View.GONE
            shimmerContainer.visibility = View.GONE
            costBreakdownShimmerContainer.visibility = View.VISIBLE
            healthMessage.visibility = View.VISIBLE
            freeTierContainer.visibility =
                if (dashboardViewModel.hasFreeTierAccountFlow.value) View.VISIBLE else View.GONE
            costShimmerContainer.visibility = View.VISIBLE
            recentShimmerContainer.visibility = View.VISIBLE
            healthShimmerContainer.visibility = View.GONE
        }
        // Set after the visibility writes. A StateFlow emits only on change, so show=false with
        // recents empty hides recentCard again through the combine observer only when the flag was
        // true before.
        isFullPageErrorShown.value = show

        // Records value 1 for show and 0 for hide.
        viewModel.recordMessage(
            MetricParameter(
                "ui_dashboard_full_page_err",
                if (show) 1 else 0, null,
            ),
        )

        (viewModel as AnalyticsManager).recordMetric(
            MetricFactory.build(
                "ui_dashboard_fpe",
                show,
                null,
                identityViewModel.identityLiveData.value?.type?.name,
                accountManager.currentRegionOrDefault().id,
                accountInfoProvider.appVersion,
                errorType,
            ),
        )

        // Only the error case sends the region event and checks the free tier widget.
        if (show) {
            viewModel.trackEvent(
                ViewModelActionFactory.build { event ->
                    event.region = accountManager.currentRegionOrDefault().id
                },
            )
            // True only when the free tier widget has loaded successfully; in that case, hiding it
            // is logged as its own metric.
            val isShowingFull =
                dashboardViewModel
                    .freeTierViewModel.viewState.value is FreeTierViewModel.ViewState.Success
            if (isShowingFull) {
                dashboardViewModel.freeTierViewModel.logCloudWatchMetric(
                    "ui_free_tier_widget_hidden_full_page_error",
                )
            }
        }
    }
}
