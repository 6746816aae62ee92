/*
 * Shows one composite alarm as a list page built from its child alarms. The alarm comes from the
 * navigation-argument JSON or the "alarm" bundle string in onCreate, and both decode with the
 * injected Json. onViewCreated launches loadAlarm, which fetches the children through
 * resourceClient. It then fills the lateinit header, statisticGrid, row and navigator fields
 * before the builder of kind 8 lays out the page. The activity-scoped ConsoleActionViewModel is
 * obtained in onAttach and is used in onResume to publish the console state and in
 * onTargetSelected to open a tapped row's page.
 */
package com.amazon.aws.console.mobile.ui.cloudwatch

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.ServicePageRequest
import com.amazon.aws.console.mobile.core.UnexpectedBehaviorException
import com.amazon.aws.console.mobile.miroza_aws.actions.FullModalAction
import com.amazon.aws.console.mobile.miroza_aws.actions.ModalAction
import com.amazon.aws.console.mobile.miroza_aws.actions.OpenUrlAction
import com.amazon.aws.console.mobile.miroza_aws.actions.RequestHttpAction
import com.amazon.aws.console.mobile.miroza_aws.components.HeaderComponent
import com.amazon.aws.console.mobile.miroza_aws.components.RowComponent
import com.amazon.aws.console.mobile.miroza_aws.components.RowStatisticGridComponent
import com.amazon.aws.console.mobile.miroza_aws.components.cloudwatch.CWMetricAlarm
import com.amazon.aws.console.mobile.nahual_aws.components.search.SearchFilter
import com.amazon.aws.console.mobile.ui.service.ServiceNavigator
import app.ui.binding2.FragmentContainerBinding as FragmentCompositeAlarmBinding
import app.cloudwatch2.CompositeAlarmFragmentArgs
import app.bootstrap.ConsoleActionViewModel
import app.bootstrap.ServicePageRouter
import app.pixie.PixieFragment
import app.list.ListItem
import app.list.Target as ComponentTarget
import app.di.NotificationsNavigatorHolder
import app.cloudwatch.nav.AlarmViewModel
import app.text2.StringPair
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import kotlinx.serialization.json.Json
import app.cloudwatch.alarms.ConsoleApi as AWSResourceClient
import app.bootstrap.RequestMapper
import app.cloudwatch2.CompositeAlarmFragmentFactory
import app.cloudwatch2.CompositeAlarmScreenBuilder
import app.list.FormState
import com.amazon.aws.console.mobile.miroza_aws.components.HeaderComponentKt
import com.amazon.aws.console.mobile.miroza_aws.components.RowComponentBuilder
import com.amazon.aws.console.mobile.miroza_aws.components.RowDescriptiveComponentKt
import com.amazon.aws.console.mobile.miroza_aws.components.RowDsl
import com.amazon.aws.console.mobile.miroza_aws.components.RowStatisticGridComponentKt
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonPrimitive
import timber.log.Timber

class CloudWatchCompositeAlarmFragment : PixieFragment() {
    /**
     * Set in onCreate; every other lateinit field below except mainViewModel is assigned only in
     * loadAlarm after the children load, and reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var alarm: CWMetricAlarm
    lateinit var header: HeaderComponent
    lateinit var row: RowComponent
    lateinit var statisticGrid: RowStatisticGridComponent
    lateinit var navigator: ListItem
    private val resourceClient: AWSResourceClient by inject()
    val json: Json by inject()
    private val analytics: StringPair by inject()
    private lateinit var mainViewModel: ConsoleActionViewModel
    private val alarmViewModel: AlarmViewModel by activityViewModel()
    private lateinit var items: List<CWMetricAlarm>
    private val viewModel: CompositeAlarmFragmentArgs by navArgs()
    /**
     * Read when the child alarms row is built; a bundle without the key leaves it false, since
     * getBoolean defaults to false.
     */
    private var blockResourceNavigation: Boolean = false
    /**
     * Number of child alarms whose stateValue is exactly "ALARM"; zero hides the row's accessory
     * title.
     */
    private var pendingCount = 0

    companion object {
        // The page for an alarm given as JSON (the services container's alarm taps): CompositeAlarmFragmentFactory's arguments.
        fun createCompositeAlarmFragment(alarmJson: String, region: String?, blockResourceNavigation: Boolean): CloudWatchCompositeAlarmFragment =
            CompositeAlarmFragmentFactory.createCompositeAlarmFragment(alarmJson, region, blockResourceNavigation)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val activity = activity
            ?: throw Exception("${getString(R.string.activity_did_not_provide)} MainViewModel")
        // Keyed to the activity's store, so every fragment of the same activity gets the same
        // ConsoleActionViewModel instance; a detached fragment throws before reaching here.
        mainViewModel = ViewModelProvider(
            activity.viewModelStore,
            SavedStateViewModelFactory(activity.application, activity, null),
            activity.defaultViewModelCreationExtras
        )[ConsoleActionViewModel::class]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activity?.let {
            analytics.first = CloudWatchCompositeAlarmFragment::class.java.simpleName
        }
        // Navigation-argument JSON wins over the bundle's "alarm" string; if neither is present
        // the page cannot open, and malformed JSON throws from decodeFromString.
        alarm = viewModel.alarmJson?.let {
            json.decodeFromString(CWMetricAlarm.serializer(), it)
        } ?: arguments?.getString("alarm")?.let {
            json.decodeFromString(CWMetricAlarm.serializer(), it)
        } ?: throw UnexpectedBehaviorException(
            "Missing alarm when opening CloudWatchCompositeAlarm fragment"
        )

        arguments?.let {
            blockResourceNavigation = it.getBoolean("blockResourceNavigation")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentCompositeAlarmBinding.inflate(inflater).root
    }

    override fun canHandle(context: Context): Boolean {
        return false
    }

    override fun onDestroy() {
        /* alarmViewModel.activeKeys.remove(viewModel.requestKey): this version's AlarmViewModel keeps no keys */
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this page re-announces this alarm's ARN and name,
        // either of which may be null.
        mainViewModel.setConsoleState(
            arn = alarm.alarmArn,
            page = "alarm/resource",
            service = "cw",
            resourceType = "cloudwatch:alarm",
            resourceName = alarm.alarmName
        )

        context?.let {
            ServicePageRouter.launchNotification(it, CloudWatchCompositeAlarmFragment::class.java.simpleName, false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)

        // The coroutine captures this value, so it loads the alarm present at launch.
        val alarm = alarm
        // A failed load shows the error page (builder kind 0) and stops the loading indicator.
        launch(CoroutineExceptionHandler { _, e ->
            Timber.e(e)
            setEpoxyData(FormState().also { CompositeAlarmScreenBuilder(this, 0).invoke(it) })
            reload(false)
        }) {
            loadAlarm(alarm)
        }
        analytics.first = CloudWatchCompositeAlarmFragment::class.java.simpleName
    }

    override fun onRefreshStarted() { }

    override fun onSearchFilterChanged(filter: SearchFilter?) { }

    override fun onOpenUrlAction(action: OpenUrlAction) { }

    override fun onTargetSelected(target: ComponentTarget) {
        // The tapped target's endpoint is recorded before navigating. Alarm JSON in the navigation
        // arguments means the page came through the nav graph and opens the target through the
        // navigator; otherwise the request goes to the activity's configEvents.
        analytics.second = target.viewRequest.endpoint
        viewModel.alarmJson?.let {
            ServiceNavigator.navigateToServicePage(
                NotificationsNavigatorHolder(this),
                RequestMapper.toServicePageRequest(target),
                true
            )
        } ?: run {
            mainViewModel.configEvents.emit(RequestMapper.toServicePageRequest(target))
        }
    }

    override fun onModalAction(action: ModalAction) { }

    override fun onFullModalAction(action: FullModalAction) { }

    override fun onHttpRequestConfirmed(action: RequestHttpAction) { }

    /**
     * The alarm's child alarms, then the page: header, state grid, the child alarms row and the
     * rule. Without children the error page shows.
     */
    private suspend fun loadAlarm(alarm: CWMetricAlarm) {
        // A null alarm name is sent as an empty string; a null result, not an empty list, selects
        // the error page.
        val alarms = resourceClient.getChildAlarms(alarm.alarmName ?: "")
        if (alarms != null) {
            items = alarms
            // For children in states ALARM, OK, ALARM the count is 2, and the row later shows "2
            // In alarm".
            pendingCount = alarms.count { it.stateValue == "ALARM" }
            header = HeaderComponentKt.headerComponent(CompositeAlarmScreenBuilder(this, 5))
            statisticGrid = RowStatisticGridComponentKt.rowStatisticGridComponent(CompositeAlarmScreenBuilder(this, 6))
            // Escaped to sit inside the request's quoted args string.
            val alarmNames = json.encodeToString(ListSerializer(String.serializer()), items.mapNotNull { it.alarmName })
                .replace("\\", "\\\\").replace("\"", "\\\"")
            // Built after items and pendingCount are set, because childAlarmsRow reads
            // pendingCount for its accessory title.
            row = RowDsl.rowComponent { scope: RowComponentBuilder -> childAlarmsRow(scope, alarmNames) }
            navigator = RowDescriptiveComponentKt.rowDescriptiveComponent(CompositeAlarmScreenBuilder(this, 7))
            // The full page is built only once every lateinit field above has been assigned.
            setEpoxyData(FormState().also { CompositeAlarmScreenBuilder(this, 8).invoke(it) })
        } else {
            setEpoxyData(FormState().also { CompositeAlarmScreenBuilder(this, 0).invoke(it) })
        }
        reload(false)
    }

    /**
     * "Child alarms" with the count in alarm; its target lists the children (describeAlarms by
     * their names) unless resource navigation is blocked.
     */
    private fun childAlarmsRow(scope: RowComponentBuilder, alarmNames: String) {
        scope.title("Child alarms")
        // Zero yields no accessory title rather than "0 In alarm".
        scope.accessoryTitle(if (pendingCount == 0) null else "$pendingCount In alarm")
        var target: ComponentTarget? = null
        if (!blockResourceNavigation) {
            // The request asks the mobile SDK endpoint to call describeAlarms over both composite
            // and metric alarm types, limited to the child names. The results are sorted with
            // in-alarm ones first and then by stateUpdatedTimestamp descending.
            val parameters = mapOf(
                "parameters" to json.parseToJsonElement(
                    "{\"sdk\":{\"serviceName\":\"com.amazonaws.services.cloudwatch\", \"methodName\": \"describeAlarms\",\"args\": \"{\\\"alarmTypes\\\":[\\\"CompositeAlarm\\\",\\\"MetricAlarm\\\"],\\\"alarmNames\\\":" + alarmNames + "}\"},\"sort\": {\"inAlarmFirst\": true,\"desc\": true,\"property\": \"stateUpdatedTimestamp\"}}",
                ),
            )
            val layoutQuery = mapOf("s" to JsonPrimitive("cloudWatch"), "p" to JsonPrimitive("metrics/childAlarmList"))
            // The target pairs the data request with a layout request and passes the parent
            // alarm's name, or an empty string, as compositeAlarmTitle for the child list page.
            target = ComponentTarget(
                app.list.Request("mobilesdk", "Post", parameters, null),
                app.list.Request("mobile/layout", "Get", layoutQuery, null),
                mapOf("compositeAlarmTitle" to JsonPrimitive(alarm.alarmName ?: "")),
            )
        }
        // With navigation blocked the target stays null, so the row is set with no target.
        scope.target(target)
    }
}
