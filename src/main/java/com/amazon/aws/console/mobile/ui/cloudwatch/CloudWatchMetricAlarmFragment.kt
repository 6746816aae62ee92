/*
 * Shows one metric alarm in a Compose page driven by CloudWatchAlarmViewModel. onCreate resolves
 * the alarm from navigation-argument JSON, the "alarm" bundle string, or a bare "alarmName". It
 * fills a missing metric name, statistic and period from the first metric without an expression,
 * then registers the fragment's callbacks on the view model. Those callbacks cover
 * related-resource navigation, per-key auto-summarization preferences, navigation blocking, the
 * in-app browser and Logs Insights. onCreateView hosts CloudWatchAlarmsPage with that same view
 * model. onResume publishes the console state through the activity-scoped ConsoleActionViewModel
 * obtained in onAttach.
 */
package com.amazon.aws.console.mobile.ui.cloudwatch

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.amazon.aws.console.mobile.R
import app.ui2.BaseFragment
import com.amazon.aws.console.mobile.core.UnexpectedBehaviorException
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel.CloudWatchAlarmViewModel
import com.amazon.aws.console.mobile.miroza_aws.components.ChartMetricInteractiveComponent
import com.amazon.aws.console.mobile.miroza_aws.components.cloudwatch.CWMetricAlarm
import app.cloudwatch2.CloudWatchMetricAlarmFragmentArgs
import app.cloudwatch2.MetricAlarmFragmentFactory
import app.cloudwatch2.RelatedResourceTarget
import app.bootstrap.RequestMapper
import app.config.PrefStore
import app.bootstrap.ConsoleActionViewModel
import app.bootstrap.ServicePageRouter
import app.alarm.AlarmType
import app.actions.LambdaDispatcher
import app.cloudwatch.nav.AlarmViewModel
import app.text2.StringPair
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlinx.serialization.json.Json
import analytics.EventRecorder as AWSResourceClient
import androidx.fragment.app.DialogFragment
import androidx.compose.ui.res.painterResource
import app.di.NotificationsNavigatorHolder
import app.util.AppTheme
import com.amazon.aws.console.mobile.views.BannerView
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui.CloudWatchAlarmsPage
import com.amazon.aws.console.mobile.ui.service.ServiceNavigator

internal class CloudWatchMetricAlarmFragment : BaseFragment() {
    private lateinit var alarm: CWMetricAlarm
    private lateinit var mainViewModel: ConsoleActionViewModel
    private lateinit var prefStore: PrefStore
    private val json: Json by inject()
    private val analytics: StringPair by inject()
    private val resourceClient: AWSResourceClient by inject()
    private val alarmViewModel: AlarmViewModel by activityViewModel()
    private val cloudWatchAlarmViewModel: CloudWatchAlarmViewModel by viewModel()
    /**
     * Replaced in onCreate only when the alarm carries no statistic of its own.
     */
    private var statistic: String = ChartMetricInteractiveComponent.statistics.first()
    /**
     * Stays null unless the alarm has no period and its first expression-free metric supplies one.
     */
    private var period: Int? = null
    private val alarmType: AlarmType = AlarmType.Static
    private val viewModel: CloudWatchMetricAlarmFragmentArgs by navArgs()
    private val tabsHelper = LambdaDispatcher(this)
    /**
     * Dismissed and cleared in onDestroyView so no dialog outlives the view.
     */
    private var modifyDialog: DialogFragment? /* CloudWatchModifyDialog pending */ = null
    private var region: String? = null

    private var blockResourceNavigation: Boolean = false

    companion object {
        // The page for an alarm given as JSON (the services container's alarm taps): MetricAlarmFragmentFactory's arguments.
        fun createMetricAlarmFragment(alarmJson: String, region: String?, blockResourceNavigation: Boolean): CloudWatchMetricAlarmFragment =
            MetricAlarmFragmentFactory.createMetricAlarmFragment(alarmJson, region, blockResourceNavigation)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val activity = activity
            ?: throw Exception("${getString(R.string.activity_did_not_provide)} MainViewModel")
        mainViewModel = ViewModelProvider(
            activity.viewModelStore,
            SavedStateViewModelFactory(activity.application, activity, null),
            activity.defaultViewModelCreationExtras
        )[ConsoleActionViewModel::class]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let {
            analytics.first = CloudWatchMetricAlarmFragment::class.java.simpleName
        }
        // Created here because it needs a context; the auto-summarization callbacks registered
        // below read and write through it.
        prefStore = PrefStore(requireContext())

        arguments?.getString("region")?.let {
                region = it
        }

        // Precedence is navigation-argument JSON, then the "alarm" string, then an alarm holding
        // only the name from "alarmName"; with none of these the fragment throws.
        alarm = (viewModel.alarmJson ?: arguments?.getString("alarm"))?.let {
            jsonFormat().decodeFromString(CWMetricAlarm.serializer(), it)
        } ?: arguments?.getString("alarmName")?.let { CWMetricAlarm(alarmName = it) } ?: throw UnexpectedBehaviorException(
            "Missing alarm when opening CloudWatchAlarm fragment"
        )
        // Without a metric name, take it from the first metric that has no expression.
        if (alarm.metricName == null) {
            // Since metricName is null here, resolveMetricName falls through to the first
            // expression-free metric's name, which may also be null.
            alarm = alarm.copy(metricName = resolveMetricName())
        }
        // Counts distinct stats among metrics without an expression; for stats Average, Average
        // and Sum plus one expression metric the count is 2, so the series are mixed.
        val metricsWithStatCount = alarm.metrics?.filter { it.expression == null }?.distinctBy {
            it.metricStat?.stat
        }?.size ?: 0
        val areMixedTimeSeries = metricsWithStatCount > 1
        // default statistic when the alarm has none
        if (alarm.statistic == null) {
            // Mixed series keep the first default statistic; otherwise a single Maximum metric
            // yields "Maximum", and a missing stat falls back to the default.
            statistic = if (areMixedTimeSeries) {
                ChartMetricInteractiveComponent.statistics.first()
            } else {
                alarm.metrics?.firstOrNull { q -> q.expression == null }?.metricStat?.stat
                    ?: ChartMetricInteractiveComponent.statistics.first()
            }
        }

        // default period when the alarm has none
        if (alarm.period == null) {
            period = alarm.metrics?.firstOrNull { q -> q.expression == null }?.metricStat?.period
        }

        /* cloudWatchViewModel().setOpenCloudWatchAlarmModifyModal(::openAlarmEditModal) CloudWatchModifyDialog pending */
        cloudWatchViewModel().setOnTargetSelected(::navigateToRelatedResource)
        // Returns null when the key was never stored, so the page can tell "never set" apart from
        // an explicit false; each key gets its own preference name.
        cloudWatchViewModel().setGetEnableAutoSummarization { key -> prefStore.prefs.takeIf { it.contains("auto_summarization_enabled_$key") }?.getBoolean("auto_summarization_enabled_$key", false) }
        // apply() commits the preference asynchronously without blocking the caller.
        cloudWatchViewModel().setSetEnableAutoSummarization { key, value -> prefStore.prefs.edit().putBoolean("auto_summarization_enabled_$key", value).apply() }
        // The lambda reads the field each time it is called, so it sees the value assigned from
        // the arguments just below even though it is registered first.
        cloudWatchViewModel().setShouldBlockNavigation{ blockResourceNavigation }
        cloudWatchViewModel().setOpenUrlInAppBrowser { mainViewModel.openInAppBrowser(it) }
        cloudWatchViewModel().setNavigateToLogsInsights(::navigateToLogsInsights)

        arguments?.let {
            // A missing key leaves navigation unblocked, since getBoolean defaults to false.
            blockResourceNavigation = it.getBoolean("blockResourceNavigation")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The Compose page receives the same view model that onCreate wired with callbacks, so its
        // actions reach this fragment's handlers.
        return ComposeView(requireContext()).apply {
            setContent {
                var isActionEnabled = true
                AppTheme(false) {
                    CloudWatchAlarmsPage(
                        alarmName = alarm.alarmName,
                        viewModel = cloudWatchViewModel(),
                        presentBanner = { title, message, type -> BannerView.show(requireActivity(), title, message, type) },
                        iconPainter = painterResource(R.drawable.ic_query_generator),
                    )
                }
            }
        }
    }

    override fun onDestroyView() {
        /* alarmViewModel.activeKeys.remove(viewModel.requestKey): this version's AlarmViewModel keeps no keys */
        modifyDialog?.dismiss()
        modifyDialog = null
        super.onDestroyView()
    }

    fun cloudWatchViewModel(): CloudWatchAlarmViewModel {
        return cloudWatchAlarmViewModel
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume with page "alarm/details"; the ARN and name come from the resolved
        // alarm and may be null for an alarm built from a name alone.
        mainViewModel.setConsoleState(
            arn = alarm.alarmArn,
            page = "alarm/details",
            service = "cw",
            resourceType = "cloudwatch:alarm",
            resourceName = alarm.alarmName,
        )

        context?.let {
            ServicePageRouter.launchNotification(it, CloudWatchMetricAlarmFragment::class.java.simpleName, false)
        }
    }

    // The alarm page's "open in Logs Insights": its seven values go on to the navigator as they are.
    private fun navigateToLogsInsights(
        query: String,
        logGroupArns: List<String?>?,
        region: String?,
        startTime: String?,
        endTime: String?,
        accountId: String?,
        federatedIdentity: String?,
    ) {
        ServiceNavigator.navigateToLogsInsights(
            NotificationsNavigatorHolder(this), query, logGroupArns, region, startTime, endTime, accountId, federatedIdentity
        )
    }

    /**
     * The alarm's related resource page: recorded,
     * then opened through the navigator when the page came through the graph (nav-args JSON), otherwise handed to the
     * activity's view model (the services container), as the composite alarm page opens its targets.
     */
    private fun navigateToRelatedResource() {
        // When layoutTarget returns null, nothing is recorded or opened. The namespace comes from
        // the alarm or from its first expression-free metric.
        RelatedResourceTarget.layoutTarget(alarm, resolveNamespace(), json)?.let { target ->
            analytics.second = target.viewRequest.endpoint
            // Alarm JSON in the navigation arguments selects the navigator; otherwise the request
            // goes to the activity's configEvents, as the composite alarm page does for its
            // targets.
            viewModel.alarmJson?.let {
                ServiceNavigator.navigateToServicePage(NotificationsNavigatorHolder(this), RequestMapper.toServicePageRequest(target), true)
            } ?: mainViewModel.configEvents.emit(RequestMapper.toServicePageRequest(target))
        }
    }

    fun jsonFormat(): Json {
        return json
    }

    fun resolveMetricName(): String? {
        // The alarm's own metric name wins; otherwise the name comes from the first metric without
        // an expression.
        return alarm.metricName ?: alarm.metrics?.firstOrNull { q -> q.expression == null }?.metricStat?.metric?.metricName
    }

    fun resolveNamespace(): String? {
        // Same fallback as resolveMetricName, applied to the namespace.
        return alarm.namespace ?: alarm.metrics?.firstOrNull { q -> q.expression == null }?.metricStat?.metric?.namespace
    }
}
