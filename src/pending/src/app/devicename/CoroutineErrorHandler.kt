/*
 * Defines one coroutine exception handler that eleven public constructors bind to a particular
 * view model, activity, fragment or screen, storing that object in target with a fixed caseIndex
 * from 0 to 10. When a coroutine carrying this element fails, handleException casts target back to
 * the type for that index and runs that owner's recovery: logging, posting error text or state,
 * stopping loading indicators, or showing an error page. Because the element is keyed as
 * CoroutineExceptionHandler, adding it to a coroutine context makes it the handler the coroutines
 * library consults for uncaught failures.
 */
package app.devicename

import androidx.compose.ui.platform.ComposeView
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.core.UnexpectedBehaviorException
import com.amazon.aws.console.mobile.tab.dashboard.screen.home.DashboardHomeScreen
import com.amazon.aws.console.mobile.ui.MainActivity
import com.amazon.aws.console.mobile.ui.cloudwatch.CloudWatchCompositeAlarmFragment
import com.amazon.aws.console.mobile.ui.metrics.AlarmsFragment
import com.amazon.aws.console.mobile.ui.metrics.MetricsFragment
import app.ui3.StatusType
import app.navigation2.ErrorPageComposables
import app.navigation2.ServicesFragment
import app.cost.CostViewModel
import app.cloudwatch2.CloudWatchAlarmDetailsFragment2
import app.cloudwatch2.CompositeAlarmScreenBuilder
import app.util.ComposeBindingUtils
import app.util.LogFacade
import app.util.TextViewUtils
import app.home.HomeViewModel
import app.analytics2.AnalyticsManager
import app.push.ServiceHostTarget
import app.bootstrap.CloudWatchRequests
import cloudwatch.metrics.MetricsFallbackBuilder
import app.util.PageBuilder
import g4.r1_2
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import java.util.Collections
import java.util.Objects

// Handles coroutine failures for the screen or view model it was created for; caseIndex tells which.
class CoroutineErrorHandler : AbstractCoroutineContextElement, CoroutineExceptionHandler {
    /**
     * Each constructor fixes the index that handleException later uses to cast target, so the
     * parameter type and index here must match the when branches, or handling fails with a
     * ClassCastException.
     */
    constructor(viewModel: DeviceNameViewModel) : this(viewModel as Any, 0)
    constructor(activity: MainActivity) : this(activity as Any, 1)
    constructor(page: ServicesFragment) : this(page as Any, 2)
    constructor(page: CloudWatchAlarmDetailsFragment2) : this(page as Any, 3)
    constructor(page: CloudWatchCompositeAlarmFragment) : this(page as Any, 4)
    constructor(viewModel: CostViewModel) : this(viewModel as Any, 5)
    constructor(page: DashboardHomeScreen) : this(page as Any, 6)
    constructor(alarmsFragment: AlarmsFragment) : this(alarmsFragment as Any, 7)
    constructor(alarmsFragment: MetricsFragment) : this(alarmsFragment as Any, 8)
    constructor(viewModel: HomeViewModel) : this(viewModel as Any, 9)
    constructor(fragment: ServiceHostTarget) : this(fragment as Any, 10)

    val caseIndex: Int
    val target: Any
    /**
     * Using the CoroutineExceptionHandler key means that, when contexts are combined, this element
     * replaces any other exception handler already in the context.
     */
    private constructor(viewModel1: Any, caseIndex: Int) : super(CoroutineExceptionHandler) {
        this.target = viewModel1
        this.caseIndex = caseIndex
    }
    /**
     * Every branch ends in return, and the else branch serves index 10.
     */
    override fun handleException(context: CoroutineContext, e: Throwable) {
        val caseIdx = this.caseIndex
        var unexpectedBehaviorException: Any? = this.target
        when (caseIdx) {
            0 -> {
                val viewModel = unexpectedBehaviorException as DeviceNameViewModel
                val error: Any = viewModel.context.getString(R.string.device_name_update_error)
                LogFacade.logMessage(*arrayOfNulls<Any>(0))
                // Sets mutableSubmitEnabled to false, the same flag that LoadDeviceNameCoroutine
                // raises while loading and that SubmitDeviceNameCoroutine clears on failure.
                viewModel.mutableName.postValue(viewModel.context.getString(R.string.device_name_submit_btn_failure))
                viewModel.mutableSubmitEnabled.postValue(false)
                return
            }
            1 -> {
                // The stack trace goes to standard error before the activity shows the region
                // status error message under an Error status.
                e.printStackTrace()
                var loggerStr: Any? = e.localizedMessage
                LogFacade.logMessage(*arrayOfNulls<Any>(0))
                val activity = unexpectedBehaviorException as MainActivity
                val title = activity.getString(com.amazon.aws.console.mobile.R.string.operation_not_performed)
                val message = activity.getString(com.amazon.aws.console.mobile.R.string.region_status_error_message)
                activity.showMessage(title, message, StatusType.Error)
                return
            }
            2 -> {
                val page = unexpectedBehaviorException as ServicesFragment
                // Without a context the error view cannot be built, so only an
                // UnexpectedBehaviorException is logged. Otherwise loading stops, but only if
                // cancelLoading is non-null, and the compose container is shown with the shared
                // error content.
                if (page.getContext() != null) {
                    page.cancelLoading?.setLoading(false)
                    val binding = page.getBinding()
                    ComposeBindingUtils.setComposeVisible(binding, true)
                    // The cast throws if the binding's content view is not a ComposeView.
                    val composeView = binding.content as ComposeView
                    composeView.setViewCompositionStrategy(r1_2.b)
                    composeView.setContent(ErrorPageComposables.errorContent)

                    // Only a FULL_PAGE request also calls reportFullPageError. Other request kinds
                    // stop after showing the error content.
                    if (page.getServiceRequest() == CloudWatchRequests.FULL_PAGE) {
                        page.reportFullPageError(1, null, null)
                        return
                    }
                    return
                } else {
                    unexpectedBehaviorException = UnexpectedBehaviorException("Null context in updateContent")
                    LogFacade.logException()
                    return
                }
            }
            // Logs the failure and hides the progress indicator without setting any error page.
            3 -> {
                LogFacade.logMessage(*arrayOfNulls<Any>(0))
                (unexpectedBehaviorException as CloudWatchAlarmDetailsFragment2).setProgressVisible(false)
                return
            }
            4 -> {
                LogFacade.logMessage(*arrayOfNulls<Any>(0))
                val page = unexpectedBehaviorException as CloudWatchCompositeAlarmFragment
                // Sets the state to a page built by CompositeAlarmScreenBuilder for this fragment
                // before clearing loading.
                page.setState(PageBuilder.Companion.page(CompositeAlarmScreenBuilder(page, 0)))
                page.setLoading(false)
                return
            }
            5 -> {
                val loggerEntry2 = arrayOf<Any?>(e)
                // Unlike most branches, this one passes the throwable itself to the logger and
                // leaves recovery to CostViewModel.onLoadFailed.
                LogFacade.logFailure(*loggerEntry2)
                val viewModel = unexpectedBehaviorException as CostViewModel
                CostViewModel.onLoadFailed(viewModel)
                return
            }
            6 -> {
                val dashboardHomeScreen = unexpectedBehaviorException as DashboardHomeScreen
                // The screen is used as the receiver for launch, so showErrorPage runs in a new
                // coroutine on the screen's scope, and the handler returns without waiting for it.
                dashboardHomeScreen.launch {
                    dashboardHomeScreen.showErrorPage()
                }
                return
            }
            7 -> {
                LogFacade.logMessage(*arrayOfNulls<Any>(0))
                var fragment = unexpectedBehaviorException as AlarmsFragment
                val context = fragment.context
                // A fragment with no context shows no error page and gets only the log entry
                // above.
                if (context != null) {
                    val r0 = context.getString(R.string.failed_to_fetch_alarms)
                    AlarmsFragment.showPage(fragment, r0)
                    return
                }
                return
            }
            8 -> {
                val alarmsFragment = unexpectedBehaviorException as MetricsFragment
                // Loading is cleared before the fallback page from MetricsFallbackBuilder is set,
                // the reverse of the composite alarm order.
                alarmsFragment.setLoading(false)
                LogFacade.logMessage(*arrayOfNulls<Any>(0))
                alarmsFragment.setState(PageBuilder.Companion.page(MetricsFallbackBuilder(alarmsFragment, 2)))
                return
            }
            9 -> {
                Objects.toString(e)
                val loggerEntry3Arr = arrayOfNulls<Any>(0)
                LogFacade.logFailure(*loggerEntry3Arr)
                val viewModelRef = unexpectedBehaviorException as HomeViewModel
                val state = viewModelRef.liveState
                val region = viewModelRef.getRegion()
                // The state gets the current region paired with the throwable, so observers can
                // see which region's fetch failed.
                val errPair = Pair(region, e)
                state.setValue(errPair)
                // The repository cache is cleared before the analytics events are logged.
                viewModelRef.homeRepository.cacheStore.clear()
                ((viewModelRef.getAnalytics() as Any) as AnalyticsManager).logEvent("Dashboard page")
                ((viewModelRef.getAnalytics() as Any) as AnalyticsManager).logEvent("Home cloudwatch alarms using Luna")
                val analyticsManager2 = (viewModelRef.getAnalytics() as Any) as AnalyticsManager
                val ev = Collections.singletonMap("Exception location", "Dashboard page [fetchHome() Coroutine Exception]")
                // The exception is recorded with a one-entry, immutable attribute map that names
                // its location.
                analyticsManager2.recordException(e, ev)
                return
            }
            else -> {
                LogFacade.logMessage(*arrayOfNulls<Any>(0))
                val fragment = unexpectedBehaviorException as ServiceHostTarget
                var binding = fragment.getBinding()
                var textView = binding.messageView
                val context = fragment.context
                // A missing context gives a null string, which is replaced with an empty one, so
                // showText still runs and loading is stopped either way.
                var s1 = context?.getString(R.string.failed_to_fetch_alarms)
                if (s1 == null) {
                    s1 = ""
                }
                TextViewUtils.showText(textView, s1)
                fragment.setLoading(false)
                return
            }
        }
    }
}
