/*
 * Shows alarms as a page built into a swipe-refresh fragment, and forwards a tapped chart's alarm
 * to the parent fragment. onCreate takes the activity's ConsoleActionViewModel and resolves
 * subtitle, alarms and namespace from the arguments. onViewCreated inflates the view, sets the
 * page data, starts a load through alarmsLoader and names the screen for the tracker. A pull to
 * refresh reruns the same load. onChartSelected matches the tapped datapoint against alarmDataList
 * and turns the match into a CWMetricAlarm for an AlarmListener parent.
 */
package com.amazon.aws.console.mobile.ui.metrics

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.core.UnexpectedBehaviorException
import com.amazon.aws.console.mobile.miroza_aws.components.AlarmData
import com.amazon.aws.console.mobile.miroza_aws.components.ChartMetricComponent
import app.devicename.CoroutineErrorHandler
import logging.Logger2
import databinding.StatisticViewBinding
import app.ui4.PageLambda
import app.bootstrap.ConsoleActionViewModel
import pages.page
import kotlinx.coroutines.launch
import teltetor.AlarmListener
import app.pixie.PixieFragment
import app.text2.StringPair
import app.list.ListItem
import cloudwatch.metrics.AlarmsFragmentArgs
import cloudwatch.metrics.AlarmsPageBuilder
import cloudwatch.metrics.AlarmsLoader
import cloudwatch.metrics.FragmentLambda

// Constants
private object AlarmConstants {
    /**
     * Written into the screen tracker's first slot once the view has been set up.
     */
    const val SCREEN_NAME = "AlarmsFragment"
}

class AlarmsFragment :
    PixieFragment() {

    private val navArgs: AlarmsFragmentArgs by navArgs()
    var subtitle: String? = null
    var alarms: String? = null
    var alarmNamespace: String? = null
    /**
     * Set in onCreate; any read before that throws.
     */
    private lateinit var mainViewModel: ConsoleActionViewModel

    private val alarmAdapter by lazy(FragmentLambda(this, 0))
    /**
     * Kept as the Lazy itself rather than delegated, so onViewCreated reads it through .value.
     */
    private val screenTracker: Lazy<StringPair> = lazy(FragmentLambda(this, 1))
    private val alarmsLoader: AlarmsLoader by lazy(FragmentLambda(this, 2))
    /**
     * Each item's id becomes a key in the map that refreshAlarms passes to the loader.
     */
    private val alarmRequests = mutableListOf<ListItem>()
    private val swipeRefreshEnabled = true
    /**
     * Searched by onChartSelected; while it is empty, every chart tap is ignored.
     */
    private var alarmDataList: List<AlarmData> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity is the owner, so this returns the activity's shared instance. Without an
        // attached activity, onCreate throws.
        mainViewModel = activity?.run {
            ViewModelProvider(this, SavedStateViewModelFactory(application, this)).get(ConsoleActionViewModel::class.java)
        } ?: throw Exception("Activity did not provide MainViewModel")
        subtitle = navArgs.subtitle ?: arguments?.getString("subtitle") ?: ""
        // Unlike subtitle, alarms and namespace may stay null, and the check below depends on
        // that.
        alarms = navArgs.alarms ?: arguments?.getString("alarms")
        alarmNamespace = navArgs.alarmNamespace ?: arguments?.getString("alarmNamespace")

        // Fails only when both are missing. With alarms null and a namespace given, no error is
        // raised.
        if (alarms == null && alarmNamespace == null) {
            Logger2.log.e(UnexpectedBehaviorException("Missing alarms when creating AlarmsFragment"))
            // When the fragment is detached, both the toast and the null alert event are skipped.
            if (context != null) {
                Toast.makeText(context, R.string.failed_to_load, Toast.LENGTH_LONG).show()
                mainViewModel.alertEvents.setValue(null)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = StatisticViewBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        recyclerView = view.findViewById(R.id.recyclerView)
        val textViewFixedBanner: TextView = view.findViewById(R.id.textViewFixedBanner)

        reload(init = true)
        // The page is set before refreshAlarms starts the load.
        setEpoxyData(page(AlarmsPageBuilder(this, 0)))

        refreshAlarms()

        screenTracker.value.first = AlarmConstants.SCREEN_NAME
    }

    override fun isSwipeRefreshEnabled(): Boolean = swipeRefreshEnabled

    override fun onRefreshStarted() {
        refreshAlarms()
    }

    override fun onFullModalAction(action: com.amazon.aws.console.mobile.miroza_aws.actions.FullModalAction) {
        // Not used
    }

    override fun onModalAction(action: com.amazon.aws.console.mobile.miroza_aws.actions.ModalAction) {
        // Not used
    }

    private fun refreshAlarms() {
        // Every id maps to false, and duplicate ids collapse to one key. For example, ids a, b, a
        // give {a=false, b=false}.
        val rawDimensionsMap = mutableMapOf<String, Boolean>()

        alarmRequests.forEach {
            rawDimensionsMap.put(it.id, false)
        }

        // Launched as a coroutine from this fragment, so refreshAlarms returns before loading
        // finishes. The same path serves the first load and every pull to refresh.
        launch(CoroutineErrorHandler(this)) {
            alarmsLoader.loadAlarms(rawDimensionsMap)
        }
    }

    override fun onOpenUrlAction(action: com.amazon.aws.console.mobile.miroza_aws.actions.OpenUrlAction) {
        // Not used
    }

    override fun onHttpRequestConfirmed(action: com.amazon.aws.console.mobile.miroza_aws.actions.RequestHttpAction) {
        // Not used
    }

    override fun onChartSelected(component: ChartMetricComponent, datapointId: String) {
        // The datapoint id must equal alarm name, metric name and statistic joined with no
        // separator. For example, HighCPU, CPUUtilization and Average match
        // "HighCPUCPUUtilizationAverage". When several entries give the same string, find takes
        // the first.
        val alarmData = alarmDataList.find { "${it.alarmName}${it.metricName}${it.statistic}" == datapointId }
        alarmData?.let { alarm ->
            val parent = parentFragment
            // Without an AlarmListener parent, a matched tap does nothing.
            if (parent is AlarmListener) {
                // Missing timestamps and state become "-", a missing datapointsToAlarm becomes 0
                // and a missing threshold becomes 0f. Dimensions are mapped one by one into
                // CWDimension, and the other fields are copied as they are.
                val cwMetricAlarm = com.amazon.aws.console.mobile.miroza_aws.components.cloudwatch.CWMetricAlarm(
                    actionsEnabled = alarm.actionsEnabled,
                    alarmActions = alarm.alarmActions,
                    alarmArn = alarm.alarmArn,
                    alarmConfigurationUpdatedTimestamp = alarm.alarmConfigurationUpdatedTimestamp ?: "-",
                    alarmDescription = alarm.alarmDescription,
                    alarmName = alarm.alarmName,
                    alarmRule = alarm.alarmRule,
                    comparisonOperator = alarm.comparisonOperator,
                    datapointsToAlarm = alarm.datapointsToAlarm ?: 0,
                    dimensions = alarm.dimensions?.map { com.amazon.aws.console.mobile.miroza_aws.components.cloudwatch.CWDimension(it.name, it.value) },
                    evaluationPeriods = alarm.evaluationPeriods,
                    insufficientDataActions = alarm.insufficientDataActions,
                    metricName = alarm.metricName,
                    namespace = alarm.namespace,
                    okActions = alarm.okActions,
                    period = alarm.period,
                    stateReason = alarm.stateReason,
                    stateUpdatedTimestamp = alarm.stateUpdatedTimestamp ?: "-",
                    stateValue = alarm.stateValue ?: "-",
                    statistic = alarm.statistic,
                    threshold = alarm.threshold ?: 0f,
                    treatMissingData = alarm.treatMissingData
                )

                parent.onAlarmSelected(cwMetricAlarm)
            }
        }
    }

    companion object {
        fun showPage(fragment: AlarmsFragment, metricData: String) {
            // Replaces the fragment's page data with a page built from metricData.
            fragment.setEpoxyData(page(PageLambda(24, fragment, metricData)))
        }
    }


    /**
     * Always returns false, whatever the context.
     */
    override fun canHandle(context: Context): Boolean = false
}
