/*
 * Shows the notification configurations screen as a Compose view inside a fragment, with a tab row
 * over a pager whose pages are drawn by ConfigurationsCenterContent. State that outlives the view
 * (selected tab, search text and filter text) lives in an activity-scoped NotificationsViewModel.
 * onCreate seeds the tab from navigation arguments, onResume refreshes the list that matches the
 * tab and logs a view event, and onDestroyView clears the text. List events come in through the
 * ChartEventListener callbacks. They turn create taps into a tracked navigation to the create
 * flow, row taps into a details screen, and search input into view-model text.
 */
package com.amazon.aws.console.mobile.tab.notifications.screen.configurations

import app.notifications.ui.ConfigurationAnalytics as AnalyticsEventFactory
import app.analytics2.AnalyticsManager
import analytics.ElementName
import analytics.FeatureArea
import analytics.UiAction
import analytics.ViewName
import app.action.ChainedAction
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.navigation.fragment.navArgs
import app.ui2.BaseFragment
import app.notifications.ui.ConfigurationNavigation as Navigation
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.PredefinedConsoleStates
import com.amazon.aws.console.mobile.miroza_aws.actions.OpenUrlAction
import com.amazon.aws.console.mobile.notifications.model.NotificationConfiguration
import app.list.Target as ComponentTarget
import app.list.ListItem
import app.bootstrap.ConsoleActionViewModel
import app.bootstrap.ServicePageRouter
import app.featureflags.FeatureFlagsFetcher
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import miroza.ext.ChartEventListener
import app.navigation.NavigationAction
import app.navigation.NavigationRequest
import notifications.NotificationsViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.compose.foundation.pager.PagerState
import app.region2.RegionManager
import app.navigation.NavigationViewModel
import androidx.compose.foundation.pager.rememberPagerState
import app.notifications.ui.ConfigurationSpacers as Spacers
import app.notify.Throttler
import app.util.AppTheme

class ConfigurationsCenterScreen : BaseFragment(0), ChartEventListener {
    /**
     * Despite its name, this is a NavigationViewModel; the only use shown is the UPDATE request
     * sent on every resume.
     */
    private val notificationsRegistry by inject<NavigationViewModel>()
    /**
     * Activity-scoped, so selectedTab, searchText and filterText survive this fragment's view;
     * that is why onDestroyView resets the two text fields.
     */
    private val viewModel by activityViewModel<NotificationsViewModel>()
    private val tracker by inject<AnalyticsManager>()
    private val accountProvider by inject<RegionManager>()
    private val presenter by activityViewModel<ConsoleActionViewModel>()
    private val featureFlags: FeatureFlagsFetcher by inject()

    private val args by navArgs<ConfigurationsCenterScreenArgs>()
    /**
     * tabId may be null; lazy defers reading the navigation arguments until onCreate first touches
     * this value.
     */
    private val tab by lazy { args.tabId }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before onCreateView, so Layout's pager starts on this tab; with no tabId the
        // view model keeps whatever tab it already held.
        tab?.let { viewModel.selectedTab.value = it.tabIndex }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The whole UI is Compose, hosted in a ComposeView instead of an inflated layout.
        return ComposeView(requireContext()).apply {
            setContent {
                DrawContent(requireContext(), viewModel)
            }
        }
    }

    override fun onDestroyView() {
        // Unregisters this screen's navigator entry under the parent id before the view goes away,
        // so nothing navigates through a destroyed view.
        // (no navigator registry under args.parentId in this version)
        super.onDestroyView()
        // Clears search and filter so the next visit starts unfiltered, since the activity-scoped
        // view model would otherwise keep the old text.
        viewModel.searchText.value = ""
        viewModel.filterText.value = ""
    }

    override fun onResume() {
        super.onResume()
        presenter.applyPredefinedStates(PredefinedConsoleStates.NOTIFICATIONS_CONFIGURATION_LIST)
        context?.let { ServicePageRouter.launchNotification(it, "ConfigurationsCenterScreen", false) }

        // Tab 0 refreshes the selected configurations; any other value, for example 1, refreshes
        // all configurations.
        when (viewModel.selectedTab.value) {
            0 -> viewModel.refreshSelectedConfigurations()
            else -> viewModel.refreshAllConfigurations()
        }

        notificationsRegistry.navigate(NavigationRequest(NavigationAction.UPDATE, 0, null, null, 0, null, 62))
        // If getIdentity() returns null, `?.type.toString()` yields the string "null", so the
        // event is still sent with that privilege value.
        tracker.trackEvent(
            AnalyticsEventFactory.buildViewEvent(
                ViewName.VIEW_NOTIFICATIONS_CONFIGURATIONS_LIST,
                privilege = viewModel.getIdentity()?.type.toString(),
                screenName = getString(R.string.global_title),
                serviceName = "Notifications",
            ),
        )
    }

    @Composable
    fun DrawContent(
        context: Context,
        screenModel: NotificationsViewModel,
    ) {
        AppTheme(false) {
            Layout(context, screenModel)
        }
    }

    @Composable
    fun ConfigurationList(modifier: Modifier) {
        // collectAsState recomposes this menu whenever the flag map changes, so the menu item
        // appears or vanishes without reopening the screen.
        val flags by featureFlags.flagsFlow.collectAsState()
        val kiroEnabled = flags["kiro-phase-2"] == true
        // remember keeps the open state across recompositions; it resets to closed when
        // ConfigurationList leaves composition.
        val menuExpanded = remember { mutableStateOf(false) }
        Box(modifier = modifier) {
            IconButton(onClick = { menuExpanded.value = true }) {
                Icon(Icons.Default.MoreVert, contentDescription = null)
            }
            DropdownMenu(
                expanded = menuExpanded.value,
                onDismissRequest = { menuExpanded.value = false },
            ) {
                // With the "kiro-phase-2" flag off, the three-dot button still shows but the menu
                // opens with no items.
                if (kiroEnabled) {
                    // Tapping the item only closes the menu; no other work is done here.
                    EmptyState(action = { menuExpanded.value = false })
                }
            }
        }
    }

    @Composable
    fun EmptyState(
        action: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // Builds a gradient button row. Modifier order matters: the outer padding lies outside the
        // tap area, and because clip precedes background and clickable, the gradient and the
        // ripple both stay inside the rounded corners. The last padding only insets the text and
        // icon.
        Row(
            modifier =
                modifier
                    .padding(horizontal = Spacers.screenHorizontal, vertical = Spacers.itemSpacing)
                    .fillMaxWidth()
                    .heightIn(min = Spacers.buttonHeight)
                    .clip(RoundedCornerShape(Spacers.buttonCorner))
                    .background(
                        Brush.linearGradient(
                            listOf(
                                colorResource(2131099794),
                                colorResource(2131099792),
                                colorResource(2131099793),
                            ),
                        ),
                    )
                    .clickable(onClick = action)
                    .padding(horizontal = Spacers.buttonContentPadding),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Text and icon share this one white color so they read the same on the gradient.
            val white = colorResource(android.R.color.white)
            Text(
                text = stringResource(R.string.configurations_empty_action_create_with_ai),
                color = white,
                fontWeight = FontWeight.Bold,
            )
            Spacer(modifier = Modifier.width(Spacers.itemSpacing))
            Icon(
                painter = painterResource(R.drawable.generated_by_ai_icon),
                contentDescription = null,
                modifier = Modifier.size(Spacers.iconSize),
                tint = white,
            )
        }
    }

    @Composable
    fun Content(
        screenModel: NotificationsViewModel,
        pagerState: PagerState,
        screen: ConfigurationsCenterScreen,
    ) {
        val flags by featureFlags.flagsFlow.collectAsState()
        // Null when the "kiro-phase-2" flag is off, so ConfigurationsCenterContent gets no create
        // action; when the flag is on, it gets a lambda that draws the overflow menu.
        val createAction: (@Composable () -> Unit)? =
            if (flags["kiro-phase-2"] == true) {
                { ConfigurationList(Modifier) }
            } else {
                null
            }
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colorScheme.background,
        ) {
            ConfigurationsCenterContent(pagerState, screenModel, screen, createAction)
        }
    }

    @Composable
    fun Layout(
        context: Context,
        screenModel: NotificationsViewModel,
    ) {
        // The page count comes from ConfigurationsCenterTabs.tabCount. The initial page is read
        // from selectedTab only when the state is first created, so later changes to selectedTab
        // do not move an already remembered pager.
        val pagerState = rememberPagerState(screenModel.selectedTab.value) { ConfigurationsCenterTabs.tabCount }

        Column(modifier = Modifier.fillMaxWidth()) {
            // Header and Content share this one pagerState, which keeps the selected tab and the
            // visible page in step.
            Header(pagerState)
            Content(screenModel, pagerState, this@ConfigurationsCenterScreen)
        }
    }

    @Composable
    fun Header(pagerState: PagerState) {
        // This scope is tied to Header's composition, so a scroll still running when Header leaves
        // is cancelled.
        val coroutineScope = rememberCoroutineScope()

        TabRow(
            selectedTabIndex = pagerState.currentPage,
            containerColor = MaterialTheme.colorScheme.background,
            indicator = { tabPositions ->
                TabRowDefaults.Indicator(Modifier.tabIndicatorOffset(tabPositions[pagerState.currentPage]))
            },
            divider = {},
            tabs = {
                repeat(pagerState.pageCount) { page ->
                    Tab(
                        selected = pagerState.currentPage == page,
                        onClick = { coroutineScope.launch { pagerState.animateScrollToPage(page) } },
                        // The tab's title.
                        text = { Text(stringResource(ConfigurationsCenterTabs.tabs[page].getTabTitleId())) },
                    )
                }
            },
        )
    }

    /**
     * Logs a create tap, tagged with the given UiAction's label, then opens the
     * create-configuration flow. The tracking happens first, so the event is sent even if
     * navigation fails.
     */
    fun trackCreateAction(action: UiAction) {
        tracker.trackEvent(
            AnalyticsEventFactory.buildTapEvent(
                element = ElementName.CREATE,
                area = FeatureArea.NOTIFICATIONS,
                viewName = "Notification configuration list",
                action = action.label,
                privilege = viewModel.getIdentity()?.type.toString(),
            ),
        )

        Navigation.openCreateConfiguration(
            navigator(),
            getString(R.string.cloudwatch),
            accountProvider.currentRegionOrDefault().id,
            getString(R.string.pn_default_event_type),
            "ConfigurationsCenterScreen",
        )
    }

    override fun onActionTriggered(
        action: ChainedAction?,
        key: String?,
        item: ListItem?,
    ) {
        // Keys not listed here are ignored.
        when (key) {
            "createConfigurationButton", "createConfigurationLabel" ->
                trackCreateAction(UiAction.CONFIGURATIONS_EMPTY_STATE)

            "configurationRow" -> {
                // A row action that is not an OpenUrlAction is silently ignored.
                val openUrlAction = action as? OpenUrlAction ?: return
                // The action's args string is parsed as a JSON NotificationConfiguration;
                // ignoreUnknownKeys lets extra fields pass, but malformed JSON or missing required
                // fields throw.
                val config =
                    Json { ignoreUnknownKeys = true }
                        .decodeFromString(NotificationConfiguration.serializer(), openUrlAction.args)
                // The decoded configuration and its arn are both passed to the details screen.
                Navigation.showConfigurationDetails(navigator(), config, config.arn)
            }
        }
    }

    override fun onDataChanged(
        key: String?,
        value: Any?,
    ) {
        // The base class handles the change first, before the search keys are routed to the view
        // model.
        super.onDataChanged(key, value)
        when (key) {
            "selectedSearch" ->
                Throttler.throttle(key) {
                    // Any non-string value, such as null or a number, is stored as an empty
                    // string.
                    viewModel.searchText.value = value as? String ?: ""
                }

            "allSearch" ->
                Throttler.throttle(key) {
                    viewModel.filterText.value = value as? String ?: ""
                }
        }
    }

    // Targets need no handling on this screen.
    override fun onTargetSelected(target: ComponentTarget) {
    }

    companion object
}
