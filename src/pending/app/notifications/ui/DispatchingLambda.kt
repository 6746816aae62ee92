/*
 * Runs one of seven bodies chosen by caseIndex. Case 0 fills a configurations list or an empty
 * state. Cases 1 and 2 forward their captured values to costFilterItems and
 * applyDimensionSelection. Case 3 routes a tapped service item, case 4 checks typed date digits,
 * case 5 applies a custom dashboard time range, and any other index computes a z-indexed
 * transition. The captured values are stored untyped, and each case casts them and the invoke
 * argument back to its own types, so a mismatched caseIndex and set of values fails with a
 * ClassCastException.
 */
package app.notifications.ui

import android.content.Context
import android.webkit.WebView

import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.ServicePageRequest
import com.amazon.aws.console.mobile.model.AwsService
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostTwoLevelFilter
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui.costFilterItems
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.redesign.DimensionType
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.redesign.applyDimensionSelection
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.viewModels.FilterViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.viewModels.ResourcesViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAColors
import com.amazon.aws.console.mobile.tab.notifications.screen.configurations.ConfigurationsCenterScreen
import com.amazon.aws.console.mobile.ui.service.ServiceNavigator
import com.amazon.aws.console.mobile.webview.ACMAWebView

import app.actions.CoroutineTask
import app.actions.SwitchLambda
import analytics.AnalyticsEventFactory
import app.analytics.AnalyticsTracker
import analytics.ElementName
import analytics.FeatureArea
import analytics.MetricParameter
import app.bootstrap.ConsoleActionViewModel
import app.cloudwatch.dashboard.CloudWatchDashboardViewModel
import app.cloudwatch.dashboard.CustomTimeScreenState
import app.cloudwatch.dashboard.DashboardZones
import app.cloudwatch.dashboard.ScriptResultCallback
import app.cloudwatch.dashboard.updateValidity
import app.time.PresetFinder
import app.time.TimeRangeMode
import app.cloudwatch.dashboard.TimeZones
import app.cloudwatch.timerange.UpdateReason
import app.configurations.ConfigurationsCenterViewModel
import app.configurations.model.ConfigurationsListState
import app.host.ServiceHost
import app.pageload.ServiceItem
import app.pageload.ServicesViewModel
import app.region2.RegionManager
import app.region2.RegionProvider
import app.screens.ScreenContext

import java.net.URLEncoder
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.time.format.DateTimeFormatter
import java.util.Locale

// One class serves several lambdas; caseIndex selects the body that runs.
class DispatchingLambda : Function1<Any?, Any?> {

    /**
     * Cases 0, 3, 4 and 5 return Unit, cases 1 and 2 return whatever the delegate returns, and the
     * else branch returns a transform; any index outside 0 to 5 reaches the else branch.
     */
    override operator fun invoke(arg: Any?): Any? = when (caseIndex) {
            0 -> {
                // Case 0: arg is an l1.s_2 scope. A non-zero configuration count goes with
                // SwitchLambda(11, viewModel) to l1.s_2.b, and a count of 0 sends
                // EmptyConfigurationsContent to l1.s_2.a instead.
                val viewModel = captured1 as ConfigurationsCenterViewModel
                val configurationsCenterScreen = captured2 as ConfigurationsCenterScreen
                val screenContext = captured3 as ScreenContext
                val onDismiss = captured4 as Function0<*>
                val analyticsTracker = captured5 as AnalyticsTracker
                val label = tag as String
                val onAction = captured6 as Function2<*, *, *>
                val scope = arg as l1.s_2
                if ((viewModel.listState.value as ConfigurationsListState).count() > 0) {
                    // listState.value is read a second time here, so the count handed on comes
                    // from a separate read than the one that passed the check.
                    val count = (viewModel.listState.value as ConfigurationsListState).count()
                    val key = SwitchLambda(11, viewModel)
                    val itemsContent = ConfigurationItemsContent(
                        viewModel,
                        configurationsCenterScreen,
                        screenContext,
                        onDismiss,
                        analyticsTracker,
                        0
                    )
                    l1.s_2.b(scope, count, key, z2.c(itemsContent, true, 1314596636), 4)
                } else {
                    val emptyContent = EmptyConfigurationsContent(
                        viewModel,
                        label,
                        configurationsCenterScreen,
                        onAction,
                        0
                    )
                    l1.s_2.a(scope, null, z2.c(emptyContent, true, -1790588068), 3)
                }
                Unit
            }
            // captured6 is passed second because the case-1 constructor stores onFilterChange in
            // captured6, not in a field that follows its position.
            1 -> costFilterItems(
                captured1 as List<*>,
                captured6 as Function2<*, *, *>,
                captured2 as ACMAColors.ExtendedColorScheme,
                captured3 as Set<*>,
                captured4 as Function1<*, *>,
                captured5 as CostTwoLevelFilter,
                tag as String,
                arg as l1.s_2
            )
            // Both tag and captured6 are cast to r2.v0, and the invoke argument is the selected
            // Set.
            2 -> applyDimensionSelection(
                captured1 as DimensionType,
                captured2 as FilterViewModel,
                captured3 as ResourcesViewModel,
                captured4 as l3.m_2,
                captured5 as r2.o2_2<*>,
                tag as r2.v0<Any?>,
                captured6 as r2.v0<Any?>,
                arg as Set<*>
            )
            3 -> {
                // Case 3 handles a tap on a ServiceItem: analytics first, then the fixed native
                // routes, then the region check, then routing by page type.
                val servicesViewModel = captured1 as ServicesViewModel
                val feedbackViewModel = captured2 as ConsoleActionViewModel
                val serviceHost = captured3 as ServiceHost
                val context = captured4 as Context
                val lifecycleScope = captured5 as qt.x_2
                val launchComposable = tag as Function1<Any?, Any?>
                val messageHostState = captured6 as n2.e8_2
                val service = arg as ServiceItem
                val serviceName = service.serviceName
                // The metric and both events are recorded before any routing, so taps later
                // refused by the region check or ending in the error page type are still counted;
                // the second event uses FeatureArea.FUSE and adds the page type label.
                servicesViewModel.analytics().recordMetric(MetricParameter("ui_tap_action", 1, serviceName))
                servicesViewModel.analytics().recordEvent(
                    AnalyticsEventFactory.create(
                        ElementName.SERVICE_ACTION,
                        FeatureArea.GENERAL,
                        "Services",
                        service.serviceName,
                        service.serviceName,
                        accountId = servicesViewModel.accountId(),
                        regionId = servicesViewModel.regionId()
                    )
                )
                servicesViewModel.analytics().recordEvent(
                    AnalyticsEventFactory.create(
                        ElementName.SERVICE_ACTION,
                        FeatureArea.FUSE,
                        "Services",
                        service.serviceName,
                        accountId = servicesViewModel.accountId(),
                        regionId = servicesViewModel.regionId(),
                        pageType = service.pageType.label
                    )
                )
                val serviceId = service.serviceId
                // LorvoLio, Cost Explorer and Resource Explorer open natively and skip the
                // region support check entirely.
                if (serviceId == AwsService.CLOUD_SHELL.ccsId) {
                    servicesViewModel.analytics().recordMetric(
                        MetricParameter("ui_srv_rt_t_native_$serviceId", 1, serviceName)
                    )
                    // Only this branch records the extra ui_srv_lorvolio metric alongside the
                    // native-route metric.
                    servicesViewModel.analytics().recordMetric(MetricParameter("ui_srv_lorvolio"))
                    servicesViewModel.markServiceOpened(serviceId)
                    feedbackViewModel.openLorvoLio()
                } else if (serviceId == AwsService.COST_EXPLORER.ccsId) {
                    servicesViewModel.analytics().recordMetric(
                        MetricParameter("ui_srv_rt_t_native_$serviceId", 1, serviceName)
                    )
                    servicesViewModel.markServiceOpened(serviceId)
                    ServiceNavigator.openCostExplorer(serviceHost)
                } else if (serviceId == AwsService.RESOURCE_EXPLORER.ccsId) {
                    servicesViewModel.analytics().recordMetric(
                        MetricParameter("ui_srv_rt_t_native_$serviceId", 1, serviceName)
                    )
                    servicesViewModel.markServiceOpened(serviceId)
                    // This route switches the selected tab rather than opening a page through
                    // ServiceNavigator.
                    feedbackViewModel.tabSelection.select(R.id.tab_resource_explorer)
                } else {
                    val supportedRegions = service.supportedRegions
                    // A service passes when its supportedRegions holds "global" or the current
                    // regionId. For example, a list of only us-east-1 while the region is
                    // eu-west-1 shows the unsupported message and opens nothing.
                    if (!supportedRegions.contains("global") &&
                        !supportedRegions.contains(servicesViewModel.regionId())
                    ) {
                        val resources = context.resources
                        // regionProvider is a Lazy whose value is forced here and cast to
                        // RegionManager both to get the current region and to turn it into a
                        // display name.
                        val regionLazy = servicesViewModel.regionProvider as Lazy<*>
                        val regionProvider = regionLazy.value as RegionProvider
                        val currentRegion = (regionLazy.value as RegionProvider as RegionManager).currentRegion()
                        val message = resources.getString(
                            R.string.service_unsupported_in_region,
                            serviceName,
                            (regionProvider as RegionManager).regionName(currentRegion)
                        )
                        // The message is not shown synchronously; it goes to qt.a0_2.B together
                        // with lifecycleScope and a CoroutineTask carrying the message host state,
                        // text, view model and service.
                        qt.a0_2.B(
                            lifecycleScope,
                            null,
                            null,
                            CoroutineTask(messageHostState, message, servicesViewModel, service, null, 10),
                            3
                        )
                    } else {
                        // Routing uses the enum ordinal, so reordering the page type constants
                        // changes which branch runs: 0 is native, 1 is non-native and 2 records
                        // only an error metric and opens nothing.
                        when (service.pageType.ordinal) {
                            0 -> {
                                servicesViewModel.analytics().recordMetric(
                                    MetricParameter("ui_srv_rt_t_native_$serviceId", 1, serviceName)
                                )
                                val servicePageRequest: ServicePageRequest? = service.servicePageRequest
                                // With no page request the native path records a fallback metric
                                // and hands the service to launchComposable, the same target the
                                // non-native branch uses.
                                if (servicePageRequest != null) {
                                    servicesViewModel.markServiceOpened(serviceId)
                                    ServiceNavigator.openServicePage(serviceHost, servicePageRequest, true)
                                } else {
                                    servicesViewModel.analytics().recordMetric(
                                        MetricParameter("srv_rt_nav_target_f_$serviceId")
                                    )
                                    launchComposable.invoke(service)
                                }
                            }
                            1 -> {
                                servicesViewModel.analytics().recordMetric(
                                    MetricParameter("ui_srv_rt_t_non_native_$serviceId", 1, serviceName)
                                )
                                launchComposable.invoke(service)
                            }
                            2 -> servicesViewModel.analytics().recordMetric(
                                MetricParameter("ui_srv_rt_t_err", 1, serviceName)
                            )
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                }
                Unit
            }
            // Case 4 filters typed date input. Text longer than the pattern, or holding any
            // non-digit, is dropped without updating textState, so nine digits against an
            // eight-character pattern are ignored. Empty text passes the digit check and is
            // stored.
            4 -> {
                val dateInputFormat = captured1 as o2.z_2
                val errorText = captured2 as r2.v0<Any?>
                val onDateSelectionChange = captured3 as Function1<Any?, Any?>
                val calendarModel = captured4 as o2.t_2
                val locale = captured5 as Locale
                val dateValidator = tag as n2.o1_2
                val textState = captured6 as r2.v0<Any?>
                val input = arg as v4.v_2
                val text = input.a.b
                val pattern = dateInputFormat.c
                if (text.length <= pattern.length && text.all { it.isDigit() }) {
                    textState.value = input
                    val trimmed = gt.q_2.q0(text).toString()
                    // Incomplete input clears the error and reports no date, so a partly typed
                    // value never reaches calendarModel.e.
                    if (trimmed.length == 0 || trimmed.length < pattern.length) {
                        errorText.value = ""
                        onDateSelectionChange.invoke(null)
                    } else {
                        val parsedDate = calendarModel.e(trimmed, pattern, locale)
                        // The validator's text becomes the error; the date's y value is passed on
                        // only when that text is empty and parsing gave a non-null result,
                        // otherwise null is reported.
                        errorText.value = dateValidator.a(parsedDate, locale)
                        onDateSelectionChange.invoke(
                            if ((errorText.value as CharSequence).length == 0 && parsedDate != null) {
                                parsedDate.y
                            } else {
                                null
                            }
                        )
                    }
                }
                Unit
            }
            // Case 5 applies a custom time range. The validity state is updated first; when it is
            // false, only i.a_2.j is called and the sheet, view model and metrics are left
            // untouched.
            5 -> {
                val dashboardViewModel = captured1 as CloudWatchDashboardViewModel
                val webView: WebView = captured2 as ACMAWebView
                val keyboardController = captured3 as g4.h2?
                val isInputValid = captured4 as r2.v0<Any?>
                val isSheetVisible = captured5 as r2.v0<Any?>
                val appliedState = tag as r2.o2_2<*>
                val selectedPreset = captured6 as r2.v0<Any?>
                val screenState = arg as CustomTimeScreenState
                val mode = screenState.mode
                val relativeRange = screenState.relativeRange
                val timeZone = screenState.timeZone
                updateValidity(isInputValid, dashboardViewModel.isInputValid())
                if (!(isInputValid.value as Boolean)) {
                    i.a_2.j(arrayOf<Any?>())
                } else {
                    isSheetVisible.value = false
                    // Zones are compared by identity, so a zone differs only when it is another
                    // instance than the applied one. Its scripts are evaluated in the web view
                    // before applyCustomTime, and the reason passed on becomes TIMEZONE_UPDATE
                    // instead of URL_UPDATE.
                    val updateReason = if (timeZone !== (appliedState.value as CustomTimeScreenState).timeZone) {
                        for (script in timeZone.scripts()) {
                            webView.evaluateJavascript(script, ScriptResultCallback(0, screenState))
                        }
                        UpdateReason.TIMEZONE_UPDATE
                    } else {
                        UpdateReason.URL_UPDATE
                    }
                    dashboardViewModel.applyCustomTime(screenState, updateReason)
                    dashboardViewModel.recordMetric("ui_cwd_apply_custom")
                    // The zone code is lower-cased with Locale.ROOT so the metric name does not
                    // vary by device locale; a code of UTC yields ui_cwd_tz_utc followed by the
                    // suffix.
                    val zoneName = timeZone.code.lowercase(Locale.ROOT)
                    val metricSuffix = dashboardViewModel.metricSuffix
                    dashboardViewModel.recordMetric("ui_cwd_tz_$zoneName$metricSuffix")
                    if (mode == TimeRangeMode.ABSOLUTE) {
                        val absoluteRange = screenState.absoluteRange
                        // Absolute bounds are placed in the UTC zone only when the zone is the
                        // TimeZones.UTC instance, otherwise in the local zone, then written as ISO
                        // instants and URL-encoded, so their colons appear as %3A in the metric
                        // detail.
                        val start = absoluteRange.start.atZone(
                            if (timeZone === TimeZones.UTC) DashboardZones.utc else DashboardZones.local
                        )
                        val end = absoluteRange.end.atZone(
                            if (timeZone === TimeZones.UTC) DashboardZones.utc else DashboardZones.local
                        )
                        val dateTimeFormatter = DateTimeFormatter.ISO_INSTANT
                        val format = start.format(dateTimeFormatter)
                        val format2 = end.format(dateTimeFormatter)
                        val uTF8: Charset = StandardCharsets.UTF_8
                        val encode = URLEncoder.encode(format, uTF8.name())
                        val encode2 = URLEncoder.encode(format2, uTF8.name())
                        dashboardViewModel.recordMetric(
                            "ui_cwd_c_abs_t$metricSuffix",
                            detail = "start=$encode, end=$encode2"
                        )
                    } else {
                        // Relative ranges produce three metrics: one with the summary as detail,
                        // one naming the amount and one naming the unit key.
                        dashboardViewModel.recordMetric("ui_cwd_c_rel_t$metricSuffix", detail = relativeRange.summary())
                        dashboardViewModel.recordMetric("ui_cwd_c_rel_t_${relativeRange.amount}$metricSuffix")
                        dashboardViewModel.recordMetric("ui_cwd_c_rel_t_${relativeRange.unit.key}$metricSuffix")
                    }
                    dashboardViewModel.recordEvent(ElementName.CWD_DASHBOARD_CUSTOM_APPLY, screenState.toString())
                    // Only relative ranges update the selected preset; an absolute range leaves
                    // the previous preset value in place.
                    if (mode == TimeRangeMode.RELATIVE) {
                        selectedPreset.value = PresetFinder.fromRelative(relativeRange)
                    }
                    // The keyboard controller may be null, in which case this step is skipped.
                    if (keyboardController != null) {
                        (keyboardController as g4.j1_2).a()
                    }
                }
                Unit
            }
            else -> {
                // The default case computes a transition. When the entry from scope.b() is among
                // the visible entries, its stored z-index is looked up, and 0 is stored first if
                // it is missing.
                val zIndices = captured1 as y0.d0_2
                val composeNavigator = captured2 as q7.i_2
                val enterTransition = captured3 as Function1<Any?, Any?>
                val exitTransition = captured4 as Function1<Any?, Any?>
                val sizeTransform = captured5 as Function1<Any?, Any?>
                val visibleEntries = tag as r2.o2_2<*>
                val inPredictiveBack: r2.o2_2<*> = captured6 as r2.v0<*>
                val transitionScope = arg as a1.u_2
                val entries = visibleEntries.value as List<*>
                val scope = transitionScope as a1.b0_2
                val transform: a1.q0_2
                if (entries.contains(scope.b())) {
                    val targetId = (scope.b() as o7.k_2).F
                    val index = zIndices.b(targetId)
                    var zIndex: Float
                    if (index >= 0) {
                        zIndex = zIndices.c[index]
                    } else {
                        zIndices.d(targetId, 0.0f)
                        zIndex = 0.0f
                    }
                    // When the two entry ids differ, the z-index rises by 1, or falls by 1 if
                    // composeNavigator.c_3 or inPredictiveBack is true. For example, a stored 0
                    // with both flags false gives 1.
                    if ((scope.e() as o7.k_2).F != (scope.b() as o7.k_2).F) {
                        if (!(composeNavigator.c_3.value as Boolean) && !(inPredictiveBack.value as Boolean)) {
                            zIndex += 1.0f
                        } else {
                            zIndex -= 1.0f
                        }
                    }
                    // The adjusted value is saved under the scope.e() entry's id, so the next
                    // transition starts from it.
                    zIndices.d((scope.e() as o7.k_2).F, zIndex)
                    transform = a1.q0_2(
                        enterTransition.invoke(scope) as a1.i1_2,
                        exitTransition.invoke(scope) as a1.k1_2,
                        zIndex,
                        sizeTransform.invoke(scope) as a1.y1_2
                    )
                } else {
                    // Entries that are no longer visible get a fixed transform built from
                    // a1.i1_2.a and a1.k1_2.a, and no z-index is stored.
                    transform = a1.p_2.c(a1.i1_2.a, a1.k1_2.a)
                }
                transform
            }
        }

    /**
     * These fields hold untyped captured values whose meaning depends on caseIndex; tag sits
     * between captured5 and captured6 in the primary constructor's order.
     */
    val captured1: Any?
    val captured2: Any?
    val captured3: Any?
    val captured4: Any?
    val captured5: Any?
    val tag: Any?
    val captured6: Any?

    val caseIndex: Int

    /**
     * Any caseIndex is accepted; the constructor does not check it against the captured values.
     */
    constructor(
        captured1: Any?,
        captured2: Any?,
        captured3: Any?,
        captured4: Any?,
        captured5: Any?,
        tag: Any?,
        captured6: Any?,
        caseIndex: Int
    ) {
        this.caseIndex = caseIndex
        this.captured1 = captured1
        this.captured2 = captured2
        this.captured3 = captured3
        this.captured4 = captured4
        this.captured5 = captured5
        this.tag = tag
        this.captured6 = captured6
    }

    /**
     * Builds the case-1 instance directly, storing onFilterChange in captured6 to match the
     * argument order case 1 uses.
     */
    constructor(
        items: List<*>,
        onFilterChange: Function2<*, *, *>,
        colorScheme: ACMAColors.ExtendedColorScheme,
        selectedIds: Set<*>,
        onSelect: Function1<*, *>,
        filter: CostTwoLevelFilter,
        label: String,
    ) {
        this.caseIndex = 1
        this.captured1 = items
        this.captured6 = onFilterChange
        this.captured2 = colorScheme
        this.captured3 = selectedIds
        this.captured4 = onSelect
        this.captured5 = filter
        this.tag = label
    }
}
