/*
 * Shows a list of CloudWatch alarms, narrowed by a state filter, an optional namespace and a
 * search query. onCreate picks the starting filter from the "type" argument or from navigation
 * arguments. onViewCreated builds the filter bar, adapter and action button, starts the first
 * load, and collects cloudWatchViewModel.alarms into the list. Filter taps, search changes and
 * pull-to-refresh all lead to refreshAlarms, which reads the shared alarmsType, alarmNamespace and
 * pendingQuery fields and switches the handler's refreshing indicator on and off. An empty result
 * or a failed fetch hides the list, shows a message and announces it through accessibility.
 */
package com.amazon.aws.console.mobile.ui.cloudwatch.navgraph

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager

import androidx.compose.material.Text
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager

import app.cloudwatch.nav.CloudWatchAlarmsViewModel

import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.databinding.FragmentCloudwatchAlarmsBinding
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.PredefinedConsoleStates
import com.amazon.aws.console.mobile.ui.cloudwatch.CloudWatchAlarmsType

import app.analytics2.AnalyticsManager as ExceptionRecorderImpl

import ui.adapter.ItemDelegate

import app.ui2.SwipeRefreshFragment

import app.cookies.IdentityManager as DefaultIdentityResolver
import app.cookies.IdentityResolver

import extensions.launchTask

import ui.adapter.MultiTypeAdapter

import app.text2.StringPair as EventLogger

import app.ui3.SearchBarCallbacks
import androidx.recyclerview.widget.DividerItemDecoration

import viewbinding.FragmentViewBindingDelegate

import app.navigation2.RowAdapterDelegate

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import app.consent.ScopedConsentChecker

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

import app.bootstrap.ConsoleActionViewModel
import app.bootstrap.ServicePageRouter

import app.push.PushProviderManager as FeatureStateRepository
import app.push.ProviderState as FeatureStatus

import analytics.EventRecorder as ExceptionRecorder
import analytics.MetricsListener
import analytics.MetricParameter as TrackEvent

import teltetor.CloudWatchAlarmListScreenArgs
import teltetor.CloudWatchAlarmsFragmentHandler


class CloudWatchAlarmListScreen :
    SwipeRefreshFragment(R.layout.fragment_cloudwatch_alarms),
    SearchBarCallbacks {
    /**
     * Set only when the state comes from navigation arguments rather than a "type" argument; its
     * requestKey is used to drop the cached request in onDestroyView.
     */
    private var alarmsViewModel: CloudWatchAlarmListScreenArgs? = null
    /**
     * Starts as an empty handler object, so refreshAlarms and the action button always have a
     * receiver; onAttach replaces it only when the parent implements the interface.
     */
    private var handler: CloudWatchAlarmsFragmentHandler = object : CloudWatchAlarmsFragmentHandler {}
    /**
     * Labels in the order in-alarm, OK, insufficient data; their positions are the filter bar
     * indices. onViewCreated appends to this list, and onDestroyView resets it so a re-created
     * view does not collect duplicate labels.
     */
    private var filterLabels = ArrayList<String>()

    /**
     * Current state filter; onCreate and onFilterSelected write it, while refreshAlarms and
     * updateSubtitle read it.
     */
    private var alarmsType: CloudWatchAlarmsType = CloudWatchAlarmsType.All
    private var subtitle = ""
    val consoleViewModel: ConsoleActionViewModel by activityViewModel()
    private val monitoringTracker by inject<MetricsListener>()
    private val analyticsTracker by inject<MetricsListener>()
    private val errorReporter by inject<ExceptionRecorder>()
    private val logger by inject<EventLogger>()
    private val permissionChecker by inject<ScopedConsentChecker>()
    private val productState by inject<FeatureStateRepository>()
    private val notificationStore by inject<IdentityResolver>()
    private val cloudWatchViewModel: CloudWatchAlarmsViewModel by viewModel()

    val binding by FragmentViewBindingDelegate(this, FragmentCloudwatchAlarmsBinding::bind)
    private var filterAdapter: MultiTypeAdapter? = null
    /**
     * Null when no "alarmNamespace" argument was passed; it is passed unchanged to every fetch.
     */
    private var alarmNamespace: String? = null
    /**
     * Holds the coroutine that applies an unsubmitted query; it is cancelled on each search
     * change, so only the latest query gets applied.
     */
    private var searchJob: Job? = null
    private var hasLoaded: Boolean = false
    /**
     * Last query given to applyQuery and passed to every fetch; isExpanded reports true whenever
     * it is non-null.
     */
    private var pendingQuery: String? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Without a "type" argument the parent is never asked to act as handler, and the default
        // handler stays.
        arguments?.getString("type") ?: return
        try {
            // When the parent is not a handler, the cast fails; the exception is recorded rather
            // than rethrown, and the default handler is kept.
            handler = parentFragment as CloudWatchAlarmsFragmentHandler
        } catch (e: ClassCastException) {
            (errorReporter as ExceptionRecorderImpl).recordHandledException(
                ClassCastException("CloudWatchAlarmsFragment parent's fragment must be CloudWatchAlarmsFragmentHandler")
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The "type" string must be a CloudWatchAlarmsType constant name, for example "OK" gives
        // OK; valueOf throws on any other name. Without that argument, the navigation arguments
        // supply the type and are kept in alarmsViewModel.
        alarmsType = arguments?.getString("type")?.let { CloudWatchAlarmsType.valueOf(it) }
            ?: run {
                val args = navArgs<CloudWatchAlarmListScreenArgs>()
                alarmsViewModel = args.value
                args.value.alarmType
            }
        (notificationStore as DefaultIdentityResolver).refresh()
        alarmNamespace = arguments?.getString("alarmNamespace")
    }

    override fun onDestroyView() {
        // Drops the adapter along with the view; the alarms collector uses a safe call, so it does
        // nothing while the adapter is null.
        filterAdapter = null
        filterLabels = ArrayList()
        alarmsViewModel?.let {
            cloudWatchViewModel.requestCache.remove(it.requestKey)
        }
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Both observers are bound to the view lifecycle owner and are removed on every pause.
        consoleViewModel.openUrlEvents
            .removeObservers(viewLifecycleOwner)
        consoleViewModel.browserEvents
            .removeObservers(viewLifecycleOwner)
    }

    override fun onResume() {
        super.onResume()
        consoleViewModel.applyPredefinedStates(PredefinedConsoleStates.CLOUDWATCH_ALARM_LIST)
        context?.let { ServicePageRouter.launchNotification(it, "CloudWatchAlarmsFragment", false) }
        // Advances the provider before reading activeProvider, so the button style below reflects
        // the state after the advance.
        productState.advanceProvider()
        val activeProvider = productState.activeProvider
        // An enabled provider gets a filled orange button; any other state, or no provider, gets a
        // grey outlined one.
        if (activeProvider?.state == FeatureStatus.ENABLED) {
            binding
                .actionButton
                .apply {
                    setBackgroundColor(resources.getColor(R.color.orange_500))
                    setTextColor(resources.getColor(R.color.hydrogen))
                    setStrokeColorResource(R.color.transparent)
                }
        } else {
            binding
                .actionButton
                .apply {
                    setBackgroundColor(resources.getColor(R.color.windowBackground))
                    setTextColor(resources.getColor(R.color.grey_400))
                    setStrokeColorResource(R.color.grey_400)
                }
        }
        // Advances again in a coroutine whose exception handler discards every error.
        launch(CoroutineExceptionHandler { _, _ -> }) {
            productState.advanceProvider()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Labels must be added before the index lookups below, because each selection is found
        // with indexOf on this list.
        filterLabels.apply {
            add(getString(R.string.in_alarm))
            add(getString(R.string.alarm_filters_ok))
            add(getString(R.string.insufficient_data))
        }

        binding
            .filterBar
            .apply {
                filters = filterLabels
                setHandler(this@CloudWatchAlarmListScreen)
            }

        binding
            .subtitleView
            .apply { importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES }
        binding
            .actionButton
            .apply { visibility = View.GONE }

        // Maps the stored filter to a bar position. All selects -1, meaning no filter; OK selects
        // index 1, for example.
        when (alarmsType) {
            CloudWatchAlarmsType.All -> {
                binding
                    .filterBar
                    .setSelectedFilter(-1)
            }
            CloudWatchAlarmsType.OK -> {
                binding
                    .filterBar
                    .setSelectedFilter(
                        filterLabels.indexOf(getString(R.string.alarm_filters_ok))
                    )
            }
            CloudWatchAlarmsType.InAlarm -> {
                binding
                    .filterBar
                    .setSelectedFilter(
                        filterLabels.indexOf(getString(R.string.in_alarm))
                    )
            }
            CloudWatchAlarmsType.Insufficient -> {
                binding
                    .filterBar
                    .setSelectedFilter(
                        filterLabels.indexOf(getString(R.string.insufficient_data))
                    )
            }
        }

        // The row delegate is registered under view type 0 and the alarm delegate under view type
        // 1.
        filterAdapter = MultiTypeAdapter().apply {
            registerDelegate(RowAdapterDelegate(0))
            registerDelegate(AlarmRowDelegate(1, this@CloudWatchAlarmListScreen))
        }

        val activeProvider = productState.activeProvider
        // The click listener is attached only for a present provider that is not UNSUPPORTED;
        // otherwise the button stays hidden.
        if (activeProvider != null && activeProvider.state != FeatureStatus.UNSUPPORTED) {
            binding
                .actionButton
                .setOnClickListener { handler.onActionButtonClicked() }
        } else {
            binding
                .actionButton
                .apply { visibility = View.GONE }
        }

        binding
            .alarmsRecyclerView
            .apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = filterAdapter
                addItemDecoration(
                    DividerItemDecoration(
                        requireContext(),
                        DividerItemDecoration.VERTICAL
                    )
                )
            }

        // First load, using the filter chosen in onCreate.
        refreshAlarms(alarmsType, alarmNamespace)

        viewLifecycleOwner.lifecycleScope.launch {
            // Each emission replaces every adapter item. An empty list shows the "no alarms"
            // message; otherwise the subtitle shows the count, for example 3, and the list is made
            // visible.
            cloudWatchViewModel.alarms.collect { alarms ->
                filterAdapter?.setItems(alarms)
                if (alarms.isEmpty()) {
                    showListMessage(false)
                } else {
                    updateSubtitle(alarms.size)
                    binding.alarmsRecyclerView.visibility = View.VISIBLE
                }
            }
        }
        logger.first = "CloudWatchAlarmsFragment"
    }

    override fun onFilterSelected(index: Int?) {
        // Index -1 or any index past the last label selects All. Otherwise the label text is
        // matched, for example index 2 gives Insufficient; a label matching none of the three
        // leaves alarmsType unchanged.
        if (index!! != -1 && index < filterLabels.size) {
            when (filterLabels[index]) {
                getString(R.string.in_alarm) -> {
                    alarmsType = CloudWatchAlarmsType.InAlarm
                }
                getString(R.string.insufficient_data) -> {
                    alarmsType = CloudWatchAlarmsType.Insufficient
                }
                getString(R.string.alarm_filters_ok) -> {
                    alarmsType = CloudWatchAlarmsType.OK
                }
            }
        } else {
            alarmsType = CloudWatchAlarmsType.All
        }
        // Every selection reloads, even when the type did not change.
        refreshAlarms(alarmsType, alarmNamespace)
    }

    // A query that is not yet submitted is applied from a coroutine, a submitted one right away
    override fun onSearchChanged(query: String?, isSubmitted: Boolean) {
        // Cancelling before either branch ensures that a delayed unsubmitted query cannot override
        // a later one.
        searchJob?.cancel()
        if (!isSubmitted) {
            searchJob = launch(Dispatchers.Main) {
                applyQuery(query)
            }
            return
        }
        applyQuery(query)
    }

    // Pops a stacked child fragment first; otherwise reports whether the parent back stack is empty
    override fun isRefreshAllowed(): Boolean {
        return when {
            isResumed && childFragmentManager.backStackEntryCount > 0 -> {
                childFragmentManager.popBackStack()
                false
            }
            parentFragmentManager.backStackEntryCount > 0 -> {
                false
            }
            else -> {
                true
            }
        }
    }

    override fun canHandle(context: Context): Boolean {
        // Delegates the decision to ScopedConsentChecker, passing the injected checker and the
        // given context.
        return ScopedConsentChecker.checkConsent(permissionChecker, context)
    }

    override fun onRefreshStarted() {
        refreshAlarms(alarmsType, alarmNamespace)
        // Records one refresh metric per pull, after the reload has been started.
        analyticsTracker.onMetric(
            TrackEvent("ui_a_refresh", 1, "CloudWatchAlarmsFragment")
        )
    }

    override fun isExpanded(): Boolean {
        return pendingQuery != null
    }

    // Reloads the alarms for the given state filter and namespace while the view exists
    private fun refreshAlarms(type: CloudWatchAlarmsType, namespace: String?) {
        // Skips the call when no view exists, for example before onViewCreated or after the view
        // is destroyed.
        if (view == null) {
            return
        }
        handler.setRefreshing(true)
        val task = launchTask(dispatcher = Dispatchers.Main) {
            // A false result from fetchAlarms is treated as a failure and shows the
            // failed-to-fetch message; successful data arrives through the alarms flow instead.
            if (!cloudWatchViewModel.fetchAlarms(type, namespace, pendingQuery)) showListMessage(true)
        }
        // onFinished is set before start, so the indicator is switched off when the task ends.
        task.onFinished = { handler.setRefreshing(false) }
        task.start()
    }

    fun applyQuery(query: String?) {
        // The query is stored first, because refreshAlarms reads pendingQuery when it builds the
        // fetch.
        pendingQuery = query
        refreshAlarms(alarmsType, alarmNamespace)
        val accessibilityManager = context
            ?.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager?
        if (accessibilityManager != null && accessibilityManager.isEnabled) {
            binding
                .filterBar
                .sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
    }

    fun announceUpdate(message: String) {
        val accessibilityManager = context
            ?.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager?
        val event = if (Build.VERSION.SDK_INT >= 30) {
            AccessibilityEvent(AccessibilityEvent.TYPE_ANNOUNCEMENT)
        } else {
            AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT)
        }

        // The prefix and the message are joined with no separator between them.
        if (accessibilityManager?.isEnabled == true && event?.text != null) {
            val announcement = getString(R.string.cloudwatch_list_updated) + message
            event.text.add(announcement)
            accessibilityManager.sendAccessibilityEvent(event)
        }
    }

    fun showListMessage(hasExpectedMessage: Boolean) {
        // Resets the subtitle to a count of 0 and hides the list before choosing a message; true
        // gives the failure text and false the no-alarms text.
        updateSubtitle(0)
        binding
            .alarmsRecyclerView
            .visibility = View.GONE
        if (hasExpectedMessage) {
            binding
                .messageText
                .bindText(context?.getString(R.string.failed_to_fetch_alarms) ?: "")
        } else {
            binding
                .messageText
                .bindText(context?.getString(R.string.no_alarms_found) ?: "")
        }
        // Announces the text just bound, so the spoken message matches the one on screen.
        announceUpdate(binding.messageText.text.toString())
    }

    fun updateSubtitle(numberOfAlarms: Int) {
        // OK uses phosphorus and InAlarm uses neon; All and Insufficient both use the primary text
        // color.
        val subTitleColor =
            when (alarmsType) {
                CloudWatchAlarmsType.All -> {
                    requireContext().getColor(R.color.textColorPrimary)
                }
                CloudWatchAlarmsType.OK -> {
                    requireContext().getColor(R.color.phosphorus)
                }
                CloudWatchAlarmsType.InAlarm -> {
                    requireContext().getColor(R.color.neon)
                }
                CloudWatchAlarmsType.Insufficient -> {
                    requireContext().getColor(R.color.textColorPrimary)
                }
            }
        val subTitleString =
            when (alarmsType) {
                CloudWatchAlarmsType.All -> {
                    // Only All picks singular or plural: a count of 1 uses R.string.alarm, and 0
                    // or 3 use R.string.alarms.
                    context?.getString(
                        if (numberOfAlarms == 1) R.string.alarm else R.string.alarms
                    )
                }
                CloudWatchAlarmsType.OK -> {
                    context?.getString(R.string.alarm_filters_ok)
                }
                CloudWatchAlarmsType.InAlarm -> {
                    context?.getString(R.string.in_alarm)
                }
                CloudWatchAlarmsType.Insufficient -> {
                    context?.getString(R.string.insufficient_data)
                }
            }
        // Count first, then the label, for example 5 with the OK filter gives "5 " followed by the
        // OK label.
        subtitle = "$numberOfAlarms $subTitleString"
        binding
            .subtitleView
            .setContent {
                // Replaces the Compose content on every call, showing the subtitle in the chosen
                // color.
                Text(subtitle, color = androidx.compose.ui.graphics.Color(subTitleColor))
            }
    }

    companion object
}
