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
import app.cookies.IdentityResolver
import app.coroutines4.CoroutineContexts
import app.featureflags.FeatureFlagsFetcher
import app.home.HomeViewModel
import app.navigation.NavigationAction
import app.navigation.NavigationRequest
import app.notify.SingleEventViewModel
import app.region2.RegionProvider
import app.ui3.ValueType
import app.util.MetricFactory
import app.util.ViewModelActionFactory
import app.util.observeFlow
import app.util.resumeActivityIfRemembered
import analytics.AnalyticsEventFactory
import analytics.PanoramaMetricData
import analytics.TrackEvent
import analytics.ViewName
import actions.OpenUrlType
import auth.AuthenticationProvider
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.model.RecentService
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.summary.model.CloudWatchSummaryConfig
import com.amazon.aws.console.mobile.multiplatform.lib.freetier.viewModel.FreeTierViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.recentResource.model.RecentResource
import com.amazon.aws.console.mobile.multiplatform.lib.recentResource.model.RecentResourceConfig
import com.amazon.aws.console.mobile.multiplatform.lib.recentResource.viewmodel.RecentResourcesViewModel
import com.amazon.aws.console.mobile.miroza_aws.actions.OpenUrlAction
import dashboard.home.DashboardCardUpdater
import app.devicename.CoroutineErrorHandler
import events.ServiceEventStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import navigation.NavigationHolder
import openurl.OpenUrlActionFactory
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import session.UserSessionProvider

class DashboardHomeScreen : ActionHandlerFragment() {
    companion object {
        const val TAG = "DashboardHomeFragment"
    }

    private var binding: DashboardBinding? = null

    private val userSessionProvider by inject<UserSessionProvider>()

    private val accountInfoProvider by inject<AccountInfoProvider>()

    val identityViewModel by inject<IdentityResolver>()

    val accountManager by inject<RegionProvider>()

    private val credentialsProvider by inject<AuthenticationProvider>()

    private val sessionCache by inject<ServiceEventStore>()

    private val serviceProvider by inject<ConsoleServiceManager>()

    private val settingsProvider by inject<SettingsManager>()

    private val alertsViewModel by inject<SingleEventViewModel>()

    private val healthViewModel by inject<FeatureFlagsFetcher>()

    private val navigationHandler by inject<NavigationHandler>()

    private val cloudWatchSummaryViewModel: FreeTierViewModel by viewModel()

    private val recentResourcesViewModel: RecentResourcesViewModel by viewModel()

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
            // Launching through a universal link navigates to the deep link screen with the nav
            // bar, app bar and drawer disabled; onResume checks the same extra to skip loading.
            if (extras != null && extras.containsKey("acmaUniversalLink")) {
                ServicePageLauncher.viewModel().navigate(
                    NavigationRequest(
                        NavigationAction.NAVIGATE,
                        R.id.action_dashboardHomeScreen_to_deepLinkScreen,
                        null,
                        Bundle().apply {
                            putBoolean("HideNavBar", true)
                            putBoolean("HideAppBar", true)
                            putBoolean("DisableDrawer", true)
                        },
                        0,
                    ),
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DashboardBinding.inflate(inflater)

        return requireBinding().refreshLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Dropped so the fragment does not hold the destroyed view hierarchy; requireBinding
        // covers later access.
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Kept in step with the lifecycle: false from onPause until the next onResume.
        isResumed = false
        viewModel.cancelAllTraces()
        // Stored events are dropped on every pause, so they never carry over from one resumed
        // session to the next.
        sessionCache.events.clear()

        viewModel.recordMessage(
            TrackEvent("ui_dashboard_pause"),
        )
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
        actionHandler.setConsoleState()

        dashboardViewModel.loadAccountDetails()

        ServicePageRouter.launchNotification(
            requireContext(),
            TAG,
            false,
        )

        viewModel.recordMessage(
            TrackEvent(
                "ap_ev_dashboard",
                1912000350,
                "${Build.MANUFACTURER}_${Build.MODEL}_${Build.VERSION.SDK_INT}",
            ),
        )

        viewModel.recordView(
            PanoramaMetricData(
                "ap_ev_dashboard",
                type = "${Build.MANUFACTURER}_${Build.MODEL}_${Build.VERSION.SDK_INT}",
            ),
        )

        viewModel.trackEvent(
            AnalyticsEventFactory.buildSignInEvent(
                ViewName.VIEW_HOME,
                key = (identityViewModel.identityLiveData.value)?.type.toString(),
                value = accountManager.currentRegionOrDefault().id,
            ),
        )

        // Skip data loading when the screen was opened through a universal link.
        val extras = activity?.intent?.let { NavigationHolder.getDeepLinkExtras(it) }
        // The same "acmaUniversalLink" extra that sends onCreate to the deep link screen also
        // suppresses the automatic load here, so a universal-link launch never fetches dashboard
        // data on resume.
        val isAuthInitFlow = extras?.containsKey("acmaUniversalLink") == true
        // Loading needs cached credentials; with no session, or a session without credentials,
        // nothing is loaded and hasAutoNavigated stays unchanged.
        if (!isAuthInitFlow && credentialsProvider.cachedSession?.credentials != null) {
            loadDashboardData()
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
            requireBinding().refreshLayout.isRefreshing = state.isLoading
        }

        // Observe cookie event
        alertsViewModel.cookieEvent.observe(viewLifecycleOwner) {
            alertsViewModel.consumeEvent(it)
        }

        val adaptBinding = requireBinding()

        // Compose content is disposed with the view tree lifecycle rather than the fragment, so it
        // is rebuilt with each new view.
        adaptBinding.freeTierView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
        )

        adaptBinding.freeTierView.setContent {
            FreeTierWidgetView(
                viewModel = dashboardViewModel.cloudWatchSummaryViewModel,
            )
        }

        // Visibility needs both a free tier account and no full page error; a later free tier
        // emission must not reveal the view over the error.
        observeFlow(dashboardViewModel.hasFreeTierAccountFlow) { hasFreeTier ->
            requireBinding().freeTierView.visibility =
                if (hasFreeTier && !isFullPageErrorShown.value) View.VISIBLE else View.GONE
        }

        // The flags flow is combined only so that any new flag emission re-evaluates visibility;
        // its value is ignored. The card shows only with at least one recent and no full page
        // error.
        observeFlow(
            combine(
                recentResourcesViewModel.recents,
                healthViewModel.flagsFlow,
                isFullPageErrorShown,
            ) { recents, _, fullPageError ->
                recents.isNotEmpty() && !fullPageError
            },
        ) { shouldShow ->
            requireBinding().recentCard.visibility = if (shouldShow) View.VISIBLE else View.GONE
        }

        adaptBinding.costCard.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
        )
        val cloudWatchConfig =
            CloudWatchSummaryConfig(
                openCostAndUsage = { dashboardViewModel.openCostAndUsage() },
                openCostAndUsageMobile = { dashboardViewModel.openCostAndUsageMobile() },
                openBudget = { dashboardViewModel.openBudget() },
                openFreeTier = { dashboardViewModel.openFreeTier() },
                openAlarm = { dashboardViewModel.openAlarm() },
                openBudgetAlarm = { dashboardViewModel.openBudgetAlarm() },
                openOverview = { dashboardViewModel.openOverview() },
            )
        // The same config object is stored in pendingState, applied to the summary view model and
        // passed to the widget, so all three share one set of callbacks.
        dashboardViewModel.pendingState.value = cloudWatchConfig
        dashboardViewModel.dashboardViewModel.applyConfig(cloudWatchConfig)

        adaptBinding.costCard.setContent {
            CloudWatchSummaryWidgetView(cloudWatchConfig)
        }

        adaptBinding.healthHeader.apply {
            setTitleAndAccessoryText(
                getString(R.string.health_title),
                getString(R.string.view),
            )

            findViewById<View>(
                R.id.textViewAccessory,
            ).contentDescription = getString(R.string.content_desc_view_all_health)

            setViewAllClickListener {
                dashboardViewModel.onHealthViewAllClick()
            }
        }

        adaptBinding.apply {
            // Open issues and other notifications use PositiveZero, while scheduled changes use
            // Undefined and so read differently at zero.
            openIssuesValue.setType(ValueType.PositiveZero)
            scheduledChangesValue.setType(ValueType.Undefined)
            otherNotificationsValue.setType(ValueType.PositiveZero)

            openIssuesValue.setName(
                getString(R.string.open_issues_past_7_days),
            )
            openIssuesValue.setOnClickListener {
                dashboardViewModel.onOpenIssuesClick()
            }

            scheduledChangesValue.setName(
                getString(R.string.scheduled_changes),
            )
            scheduledChangesValue.setOnClickListener {
                dashboardViewModel.onScheduledChangesClick()
            }

            otherNotificationsValue.setName(
                getString(R.string.other_notifications_past_7_days),
            )
            otherNotificationsValue.setOnClickListener {
                dashboardViewModel.onOtherNotificationsClick()
            }
        }

        adaptBinding.costHeader.setTitleAndAccessoryText(
            getString(R.string.billing_and_cost_home_widget_title),
            getString(R.string.view),
        )
        adaptBinding.costHeader
            .findViewById<View>(
                R.id.textViewAccessory,
            ).contentDescription = getString(R.string.content_desc_view_details_cost)

        // Both alarm values start hidden; updateCloudWatchAlarmCard controls them from alarm
        // events.
        adaptBinding.alarmValue.visibility = View.GONE
        adaptBinding.insufficientDataValue.visibility = View.GONE

        dashboardViewModel.rvEvents.observe(viewLifecycleOwner) {
            DashboardCardUpdater.updateHealthEventsCard(adaptBinding, it)
        }

        dashboardViewModel.alarmEvents.observe(viewLifecycleOwner) {
            DashboardCardUpdater.updateCloudWatchAlarmCard(adaptBinding, it)
        }

        adaptBinding.recentResources.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
        )
        val recentResourceConfig =
            RecentResourceConfig({ resource -> openRecentResource(resource) })
        adaptBinding.recentResources.setContent {
            RecentResourcesWidgetView(
                viewModel = recentResourcesViewModel,
                config = recentResourceConfig,
            )
        }

        adaptBinding.recentCard.setContent {
            RecentsCardView(
                onOptionSelected = { service ->
                    openRecentService(service)
                },
            )
        }

        adaptBinding.snackbarView.setContent {
            SnackBarView(
                viewModel = dashboardViewModel,
            )
        }

        CoroutineContexts.launch {
            recentResourcesViewModel.loadRecents()
        }

        // Empty routes are ignored and never passed to openRoute.
        dashboardViewModel.navigationEvents.observe(viewLifecycleOwner) { route ->
            if (route.isNotEmpty()) {
                actionHandler.openRoute(route)
            }
        }

        dashboardViewModel.refreshEvents.observe(viewLifecycleOwner) {
            loadDashboardData()
        }

        // Clears a loading state left by the service page launcher once the dashboard view exists;
        // it is only reset when already set.
        if (ServicePageLauncher.viewModel().loading.value) {
            ServicePageLauncher.viewModel().setLoading(false)
        }

        activity?.resumeActivityIfRemembered()
    }

    override fun onRefresh() {
        dashboardViewModel.trackRefresh("ui_dash_refresh", TAG)
        loadDashboardData()
        // If validation throws, the recent data is cleared rather than kept in an unverified
        // state.
        launch {
            try {
                recentResourcesViewModel.validateResources()
            } catch (e: Exception) {
                recentResourcesViewModel.clearRecentData()
            }
        }
    }

    // Falls back to a freshly inflated binding when the view is not created.
    fun requireBinding(): DashboardBinding =
        binding ?: DashboardBinding.inflate(LayoutInflater.from(requireContext()))

    fun loadDashboardData() {
        // Errors from loadDashboard go to CoroutineErrorHandler with this fragment instead of
        // escaping the coroutine.
        launch(CoroutineErrorHandler(this)) {
            dashboardViewModel.loadDashboard()
        }
    }

    fun openRecentService(service: RecentService) {
        val openUrlAction =
            OpenUrlAction.build {
                url = service.webURL
                type = OpenUrlType.INTERNAL_BROWSER
            }

        // The service is recorded before the URL action is sent, so it is recorded even if opening
        // fails afterwards.
        dashboardViewModel.recordRecentService(service.id)

        actionHandler.actionEvent.m(
            Pair(
                openUrlAction,
                null,
            ),
        )
    }

    fun openRecentResource(event: RecentResource) {
        // onWebFallback runs before the open URL action is built from the same resource.
        recentResourcesViewModel.onWebFallback(event)
        val openUrlAction =
            OpenUrlActionFactory.build {
                it.resource = event
            }
        actionHandler.actionEvent.m(
            Pair(
                openUrlAction,
                null,
            ),
        )
    }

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

        // Both branches hide the CloudWatch header and shimmer; the error state shows only the
        // health card and hides every other section.
        if (show) {
            headerContainer.visibility = View.GONE
            shimmerContainer.visibility = View.GONE
            costBreakdownShimmerContainer.visibility = View.GONE
            healthMessage.visibility = View.GONE
            freeTierContainer.visibility = View.GONE
            costShimmerContainer.visibility = View.GONE
            recentShimmerContainer.visibility = View.GONE
            healthShimmerContainer.visibility = View.VISIBLE
        } else {
            headerContainer.visibility = View.GONE
            shimmerContainer.visibility = View.GONE
            costBreakdownShimmerContainer.visibility = View.VISIBLE
            healthMessage.visibility = View.VISIBLE
            // Hiding the error restores free tier visibility from the current flow value rather
            // than forcing it visible, matching the rule used by the hasFreeTierAccountFlow
            // observer.
            freeTierContainer.visibility =
                if (dashboardViewModel.hasFreeTierAccountFlow.value) View.VISIBLE else View.GONE
            costShimmerContainer.visibility = View.VISIBLE
            recentShimmerContainer.visibility = View.VISIBLE
            healthShimmerContainer.visibility = View.GONE
        }
        // This flag feeds the free tier and recent card observers in onViewCreated, so it must be
        // set after the direct visibility writes above; those observers hide both views while the
        // error is shown even if their own data changes later.
        isFullPageErrorShown.value = show

        // Sent on both show and hide, with 1 for shown and 0 for hidden.
        viewModel.recordMessage(
            TrackEvent(
                "ui_dashboard_full_page_err",
                if (show) 1 else 0,
            ),
        )

        viewModel.recordMetric(
            MetricFactory.build(
                "ui_dashboard_fpe",
                show,
                null,
                identityViewModel.identityLiveData.value?.type?.name,
                accountManager.currentRegionOrDefault().id,
                userSessionProvider.appVersion,
                errorType,
            ),
        )

        // The region event and free tier metric are sent only when the error is shown; the metric
        // fires only if the free tier widget had loaded successfully and so is now hidden by the
        // error.
        if (show) {
            viewModel.trackEvent(
                ViewModelActionFactory.build { event ->
                    event.region = accountManager.currentRegionOrDefault().id
                },
            )
            val isShowingFull =
                dashboardViewModel
                    .cloudWatchSummaryViewModel.viewState.value is FreeTierViewModel.ViewState.Success
            if (isShowingFull) {
                dashboardViewModel.cloudWatchSummaryViewModel.logCloudWatchMetric(
                    "ui_free_tier_widget_hidden_full_page_error",
                )
            }
        }
    }
}
