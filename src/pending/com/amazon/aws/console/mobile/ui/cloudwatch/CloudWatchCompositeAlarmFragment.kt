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
import com.amazon.aws.console.mobile.nahual_aws.actions.FullModalAction
import com.amazon.aws.console.mobile.nahual_aws.actions.ModalAction
import com.amazon.aws.console.mobile.nahual_aws.actions.OpenUrlAction
import com.amazon.aws.console.mobile.nahual_aws.actions.RequestHttpAction
import com.amazon.aws.console.mobile.nahual_aws.components.HeaderComponent
import com.amazon.aws.console.mobile.nahual_aws.components.RowComponent
import com.amazon.aws.console.mobile.nahual_aws.components.RowStatisticGridComponent
import com.amazon.aws.console.mobile.nahual_aws.components.cloudwatch.CWMetricAlarm
import com.amazon.aws.console.mobile.nahual_aws.components.search.SearchFilter
import com.amazon.aws.console.mobile.ui.service.ServiceNavigator
import app.util.GlobalLogViewModel
import gb.FragmentCompositeAlarmBinding
import app.cloudwatch2.CompositeAlarmFragmentArgs
import app.bootstrap.ConsoleActionViewModel
import app.bootstrap.ServicePageRouter
import app.pixie.PixieFragment
import app.list.ListItem
import app.list.ComponentTarget
import app.di.NotificationsNavigatorHolder
import app.cloudwatch.nav.AlarmViewModel
import app.devicename.CoroutineErrorHandler
import app.text2.StringPair
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import ru.MirozaJson

class CloudWatchCompositeAlarmFragment : PixieFragment() {
    private lateinit var alarm: CWMetricAlarm
    private lateinit var header: HeaderComponent
    private lateinit var row: RowComponent
    private lateinit var statisticGrid: RowStatisticGridComponent
    private lateinit var navigator: ListItem
    private val resourceClient: AWSResourceClient by inject()
    private val json: MirozaJson by inject()
    private val analytics: StringPair by inject()
    private lateinit var mainViewModel: ConsoleActionViewModel
    private val alarmViewModel: AlarmViewModel by activityViewModel()
    private lateinit var items: List<ListItem>
    private val viewModel: CompositeAlarmFragmentArgs by navArgs()
    private var blockResourceNavigation: Boolean = false
    private var pendingCount = 0

    companion object

    /**
     * The console view model is scoped to the activity's store, so this fragment shares one
     * instance with the activity and its other fragments; without an activity nothing can be
     * shared, so this throws.
     */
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
            GlobalLogViewModel.setCurrentFragmentAttributes(it)
        }
        // The alarm comes from the nav-args JSON first and from the raw "alarm" argument second;
        // with neither, the fragment cannot render and fails fast in onCreate.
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

    /**
     * Always false, so this fragment never claims a context as its own.
     */
    override fun canHandle(context: Context): Boolean {
        return false
    }

    /**
     * Releases this fragment's request key so the activity-scoped alarm view model no longer
     * treats it as active once the fragment is gone.
     */
    override fun onDestroy() {
        alarmViewModel.activeKeys.remove(viewModel.requestKey)
        super.onDestroy()
    }

    /**
     * Console state is republished on every resume, so returning from another page restores this
     * alarm as the current resource.
     */
    override fun onResume() {
        super.onResume()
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

        // Captured into a local so the coroutine reads a fixed value rather than the lateinit
        // property.
        val alarm = alarm
        launch(CoroutineErrorHandler(this)) {
            loadAlarm(alarm)
        }
        analytics.first = CloudWatchCompositeAlarmFragment::class.java.simpleName
    }

    override fun onRefreshStarted() { }

    override fun onSearchFilterChanged(filter: SearchFilter) { }

    override fun onOpenUrlAction(action: OpenUrlAction) { }

    /**
     * The analytics slot records the endpoint before navigating; when opened with nav-args JSON,
     * navigation goes through ServiceNavigator, otherwise the request is emitted to the
     * activity-wide view model to handle.
     */
    override fun onTargetSelected(target: ComponentTarget) {
        analytics.second = target.viewRequest.endpoint
        viewModel.alarmJson?.let {
            ServiceNavigator.navigateToServicePage(
                NotificationsNavigatorHolder(this),
                ServicePageRequest.from(target),
                true
            )
        } ?: run {
            mainViewModel.configEvents.emit(ServicePageRequest.from(target))
        }
    }

    override fun onModalAction(action: ModalAction) { }

    override fun onFullModalAction(action: FullModalAction) { }

    override fun onHttpRequestConfirmed(action: RequestHttpAction) { }
}
