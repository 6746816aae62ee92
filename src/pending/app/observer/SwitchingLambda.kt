/*
 * A single Function1 class serves as many different callbacks. Each instance captures three values
 * and an index, and invoke branches on that index. Each branch casts the captured values and the
 * argument to the types it expects, then either does the work inline or forwards everything to one
 * named helper. Callers must pair each caseIndex with values of exactly those types, because every
 * branch casts without checking and a mismatch throws ClassCastException. The inline branches
 * register a LiveData observer, add a fragment to a container once, configure a region dropdown,
 * build a notification configuration panel and start a notification subscription.
 */
package app.observer

import analytics.EventRecorder
import analytics.MetricParameter
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.sqlite.SQLiteConnection
import app.analytics2.AnalyticsManager
import app.closures.PanelRenderer
import app.coroutines2.ActionCoroutine
import app.list.ListItem
import app.notifications.ui.ConfigurationDetailsBuilder
import app.notifications.ui.ConfigurationDetailsSectionHeader
import app.notifications.ui.ConfigurationDetailsSections
import app.notifications.ui.NotificationEventBuilder
import app.notifications.ui.ConfigurationDetailsCallback
import callbacks.NotificationAction
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.model.FeedViewModelConfig
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval.FinOpsRetriever
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.ui.feedColumnContent
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.viewModel.FeedViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.BillingPeriod
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui.populatePeriodPickerItems
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui.populateAlarmList
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui.populateKeywordList
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel.CloudWatchAlarmListViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.ui.onTimeFrameSelected
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.viewModel.LogEventsViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui.onInsightsTimeFrameSelected
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui.openLinkInBrowser
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.viewModels.LogsInsightsViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.CustomTimeRangeType
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.TimeFrameSelection
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.onInputChanged
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.onSegmentSelected
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.onTimeFrameSelectionChanged
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui.populateGroupByItems
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.viewmodel.CostExplorerViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAAPIKey
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAMetricAPIEventBuilder
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.ObnoDorUrlLinkWithType
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.Utterance
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.UtteranceCustomerFeedback
import com.amazon.aws.console.mobile.multiplatform.lib.q.repository.ObnoDorDao_Impl
import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.onFeedbackSubmitted
import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.onLinkClicked
import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.onUtteranceSelected
import com.amazon.aws.console.mobile.multiplatform.lib.q.viewmodel.ObnoDorViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.recentResource.repository.RecentResourceDao_Impl
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.model.ResourceFilter
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.redesign.DimensionType
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.redesign.applyDimensionFilter
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.redesign.applyRecentFilter
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.redesign.populateDimensionList
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.viewModels.FilterViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.viewModels.ResourcesViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAColors
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Utils
import com.amazon.aws.console.mobile.miroza_aws.components.DropdownComponentBuilder
import com.amazon.aws.console.mobile.miroza_aws.components.TextViewComponent
import com.amazon.aws.console.mobile.miroza_aws.components.marginSectionHeaderLarge
import com.amazon.aws.console.mobile.miroza_aws.components.rowStatisticGridComponent
import com.amazon.aws.console.mobile.miroza_aws.components.rowStatisticSectionedGridComponent
import com.amazon.aws.console.mobile.miroza_aws.components.tableComponent
import com.amazon.aws.console.mobile.notifications.model.NotificationConfiguration
import com.amazon.aws.console.mobile.notifications.model.ResponseNotificationConfiguration
import com.amazon.aws.console.mobile.tab.notifications.screen.configurations.ConfigurationDetailsFragment
import com.amazon.aws.miroza.MirozaContext
import com.amazon.aws.miroza.PageBuilder
import com.amazon.aws.miroza.PageBuilderCompanion
import events.buildDefaultEvent
import events.buildEvent
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import miroza.ext.ChartEventListener
import notifications3.NotificationConfigurationDetailState
import notifications3.NotificationsViewModel
import com.amazon.aws.miroza.LazyParameter

/**
 * Function object shared by several call sites; [caseIndex] picks the body that runs
 * on the captured [receiver], [second] and [third] values.
 */
class SwitchingLambda(
    @JvmField val receiver: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val caseIndex: Int,
): Function1<Any?, Any?> {

    /**
     * Overload resolution prefers this more specific constructor whenever the second argument is a
     * MutableState. So a call written as (r, state, x, n) stores state in third and x in second,
     * the reverse of what the primary constructor would do with the same argument order.
     */
    constructor(receiver: Any?, third: MutableState<*>, second: Any?, caseIndex: Int) :
        this(receiver, second, third, caseIndex)

    /**
     * Casts to generic or function types such as MutableState<Boolean> or (Any?) -> Unit check
     * only the raw class at runtime. A wrong type parameter therefore fails later, where the value
     * is used, not at the cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        val r = receiver
        val s = second
        val t = third
        // A caseIndex outside 0..28 is not rejected: it falls through to the else branch, which
        // then throws ClassCastException if the captured values do not fit that branch.
        return when (caseIndex) {
            // Case 0 ignores p1 and works only with the captured LiveData, lifecycle owner and
            // state.
            0 -> {
                val m = r as LiveData<*>
                val owner = s as LifecycleOwner
                val obs = t as MutableState<*>
                val o = SwitchingObserver(0, obs)
                // LiveData.observe must run on the main thread and binds the registration to
                // owner's lifecycle. Updates are delivered only while the owner is at least
                // started, and the observer is removed automatically when the owner is destroyed.
                m.observe(owner, o)
                // The returned object keeps both the LiveData and this exact observer instance,
                // which is the pair needed to detach the observer again.
                SwitchingDisposableResult(0, m, o)
            }
            // Case 1 writes only when the clamped value differs from the scope's current value. In
            // that case it stores the clamped value in both captured holders, calls a() on the
            // scope and sets the BooleanRef. The flag is only ever set to true, so it records that
            // at least one adjustment happened across all calls.
            1 -> {
                val animatable = r as b1.b_2
                val endState = s as b1.k_2
                val obs = t as Ref.BooleanRef
                val scope = p1 as b1.i_2
                b1.c.v(scope, animatable.c_3)
                val valueState = scope.e
                val clamped = b1.b_2.a(animatable, valueState.value)
                if (clamped != valueState.value) {
                    animatable.c_3.b.value = clamped
                    endState.b.value = clamped
                    scope.a()
                    obs.element = true
                }
                Unit
            }
            // Case 2 adds content to the container at most once per captured created state. The
            // first call builds a new transaction, lets onCommit fill it using the container's
            // view id, and commits it through f(). Every later call only hands the view to
            // fragmentManager.onContainerAvailable.
            2 -> {
                val fragmentManager = r as FragmentManager
                val created = t as MutableState<Boolean>
                val onCommit = s as (androidx.fragment.app.a_2, Int) -> Any?
                val view = p1 as FragmentContainerView
                if (!created.value) {
                    val transaction = androidx.fragment.app.a_2(fragmentManager)
                    onCommit(transaction, view.id)
                    transaction.f()
                    // The flag is set only after the commit returns. If onCommit or f() throws,
                    // created stays false and the next call tries the whole transaction again.
                    created.value = true
                } else {
                    fragmentManager.onContainerAvailable(view)
                }
                Unit
            }
            // Case 3 configures the dropdown that p1 passes in, using the captured title, the
            // selected-region state and the fallback value.
            3 -> {
                val title = r as String
                val selectedRegion = t as MutableState<String>
                val defaultRegion = s as String
                val c = p1 as DropdownComponentBuilder

                c.type("dropdown")
                c.style("NoOutline")
                c.title(title)
                c.id("dropdownRegion")

                // An empty selection falls back to the default region
                val value = selectedRegion.value
                // isNotEmpty does not trim. A selection of " " is used as is, and only a value of
                // length zero is replaced by defaultRegion.
                c.input(if (value.isNotEmpty()) value else defaultRegion)
                Unit
            }
            // Case 4 fills the detail panel: one header, then a body made of two fixed leading
            // components followed by three components per event rule. For example, two rules give
            // 2 + 3 × 2 = 8 body items, and an empty rule list leaves only the two leading items.
            4 -> {
                val detailState = r as NotificationConfigurationDetailState
                val configuration = s as ResponseNotificationConfiguration
                val fragment = t as ConfigurationDetailsFragment
                val content = p1 as PanelRenderer
                content.header(ConfigurationDetailsCallback(1, configuration, fragment))

                val items = arrayListOf<ListItem>()
                val rowStatistics = rowStatisticGridComponent(ConfigurationDetailsBuilder(fragment, configuration, 0))
                items.add(rowStatistics)

                val enabledHeaderComponent = marginSectionHeaderLarge(ConfigurationDetailsSectionHeader(fragment, 2))
                items.add(enabledHeaderComponent)

                val ruleList = detailState.eventRules
                // Each rule's three builders receive the rule's index i and a sub-kind of 0, 1 or
                // 2. flatten keeps the rules in list order and each rule's three components
                // together.
                items.addAll(ruleList.mapIndexed { i, eventRule ->
                    listOf(
                        rowStatisticGridComponent(ConfigurationDetailsSections(i, fragment, eventRule, 0)),
                        tableComponent(ConfigurationDetailsSections(i, fragment, eventRule, 1)),
                        rowStatisticSectionedGridComponent(ConfigurationDetailsSections(i, fragment, eventRule, 2))
                    )
                }.flatten())

                // The list is spread into the vararg, so the body receives the components in the
                // order they were added.
                content.body(*items.toTypedArray())
                Unit
            }
            // Case 5 takes one of two paths, depending on shouldSubscribeWithoutDia.
            5 -> {
                val vm = r as NotificationsViewModel
                val onCreateConfiguration = s as () -> Any?
                val eventRecorder = t as EventRecorder
                val configuration = p1 as NotificationConfiguration
                if (vm.shouldSubscribeWithoutDia()) {
                    // subscribeStarted is set before onCreateConfiguration runs, so anything the
                    // callback reads already sees it as true.
                    vm.subscribeStarted.value = true
                    onCreateConfiguration.invoke()
                    (eventRecorder as AnalyticsManager).recordMetric(MetricParameter("nt_cfg_subscribe_no_dia"))
                } else {
                    // Both events are recorded synchronously, before the coroutine is launched, so
                    // they are logged even if the launched work later fails or is cancelled.
                    val event = buildEvent(NotificationAction(9, configuration))
                    eventRecorder as AnalyticsManager
                    eventRecorder.recordEvent(event)
                    eventRecorder.recordEvent(buildDefaultEvent(NotificationEventBuilder(5)))
                    val onResult = NotificationAction(10, eventRecorder)
                    // launch returns at once and the branch yields Unit. The work runs on
                    // Dispatchers.IO inside viewModelScope, so clearing the view model cancels it.
                    vm.viewModelScope.launch(Dispatchers.IO, block = ActionCoroutine(vm, configuration, onResult, null, 16))
                }
                Unit
            }
            // From case 6 onward, each branch forwards to one helper and returns that helper's
            // result rather than Unit. The argument order follows each helper's parameter list,
            // which is why some branches pass t before s.
            6 -> { FinOpsRetriever.parseWholeResponse(r as FinOpsRetriever, s as String, t as String, p1 as String) }
            7 -> { feedColumnContent(r as FeedViewModel, s as FeedViewModelConfig, t as MutableState<Boolean>, p1 as wa.r_2) }
            8 -> { populatePeriodPickerItems(r as List<BillingPeriod>, s as BillingPeriod, t as (Any?) -> Unit, p1 as l1.s_2) }
            9 -> { populateAlarmList(r as CloudWatchAlarmListViewModel.ViewState.Success, s as (Any?) -> Unit, t as State<Boolean>, p1 as l1.s_2) }
            10 -> { populateKeywordList(r as Map<String, String>, s as String, t as (Any?) -> Unit, p1 as l1.s_2) }
            // Cases 11 and 13 have the same shape for different view models: the captured state
            // holder and flag come first, and the chosen TimeFrameSelection arrives as p1.
            11 -> { onTimeFrameSelected(r as LogEventsViewModel, t as MutableState<Boolean>, s as State<TimeFrameSelection>, p1 as TimeFrameSelection) }
            12 -> { openLinkInBrowser(r as l3.m_2, s as (Any?) -> Unit, t as LogsInsightsViewModel, p1 as String) }
            13 -> { onInsightsTimeFrameSelected(r as LogsInsightsViewModel, t as MutableState<Boolean>, s as State<TimeFrameSelection>, p1 as TimeFrameSelection) }
            14 -> { onTimeFrameSelectionChanged(r as (Any?, Any?) -> Unit, s as (Any?) -> Unit, t as MutableState<Boolean>, p1 as TimeFrameSelection) }
            15 -> { onSegmentSelected(r as Array<CustomTimeRangeType>, s as (Any?) -> Unit, t as MutableState<Boolean>, p1 as Int) }
            16 -> { onInputChanged(r as ChartEventListener, s as TextViewComponent, t as MutableState<String>, p1 as String) }
            17 -> { populateGroupByItems(r as ArrayList<String>, s as String, t as (Any?) -> Unit, p1 as l1.s_2) }
            18 -> { CostExplorerViewModel.logApiEvent2(r as ACMAAPIKey, s as Throwable, t as CostExplorerViewModel, p1 as ACMAMetricAPIEventBuilder) }
            // Case 19 captures both query strings, while the SQLiteConnection is supplied only
            // when the lambda is invoked. Case 23 follows the same pattern.
            19 -> { ObnoDorDao_Impl.selectUtterances(r as String, s as String, t as ObnoDorDao_Impl, p1 as SQLiteConnection) }
            20 -> { onFeedbackSubmitted(r as ObnoDorViewModel, s as Utils, t as (Any?) -> Unit, p1 as UtteranceCustomerFeedback) }
            21 -> { onLinkClicked(r as ObnoDorViewModel, s as () -> Unit, t as l3.m_2, p1 as ObnoDorUrlLinkWithType) }
            22 -> { onUtteranceSelected(r as ObnoDorViewModel, s as SnapshotStateList<Utterance>, t as (Any?) -> Unit, p1 as Utterance) }
            23 -> { RecentResourceDao_Impl.runUpdateResourceJson(r as String, s as String, t as String, p1 as SQLiteConnection) }
            // Here t is passed before s to match populateDimensionList's parameter order, so the
            // MutableState must sit in third and the color scheme in second.
            24 -> { populateDimensionList(r as List<DimensionType>, t as MutableState<Boolean>, s as ACMAColors.ExtendedColorScheme, p1 as l1.s_2) }
            25 -> {
                // Cases 25 and 26 receive the chosen filter value as p1 and pass it on together
                // with the captured view models and flag.
                applyDimensionFilter(
                    r as FilterViewModel,
                    s as ResourcesViewModel,
                    t as State<Boolean>,
                    p1 as DimensionType
                )
            }
            26 -> {
                applyRecentFilter(
                    r as ResourcesViewModel,
                    s as l3.m_2,
                    t as MutableState<Boolean>,
                    p1 as ResourceFilter
                )
            }
            // Cases 27 and 28 both take the LazyParameter as p1. Case 27 passes the captured
            // builder and context, and case 28 passes the captured map and key.
            27 -> { PageBuilderCompanion.applyParameter(r as PageBuilder, s as MirozaContext, t as kotlin.jvm.internal.x_2, p1 as LazyParameter) }
            28 -> { PageBuilderCompanion.storeParameter(r as LinkedHashMap<String, Any?>, s as String, t as PageBuilder, p1 as LazyParameter) }
            else -> {
                // The default branch handles every index not listed above. The call on r decides
                // whether input.a() runs, and only in that case is the BooleanRef set to true,
                // where it then stays.
                r as d2.k_2; s as d2.w_2; t as Ref.BooleanRef
                val input = p1 as a4.w_2
                if (r.i(input.c, s)) {
                    input.a()
                    t.element = true
                }
                Unit
            }
        }
    }
}
