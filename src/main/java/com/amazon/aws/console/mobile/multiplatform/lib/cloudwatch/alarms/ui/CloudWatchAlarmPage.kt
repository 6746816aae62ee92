/*
 * Renders the detail screen for one CloudWatch alarm as a Compose page that is driven by the state
 * flows of CloudWatchAlarmViewModel. The composable collects three flows: data, UI flags and the
 * custom time range. When an alarm name is given, it starts loading once. It then lays out a
 * pull-to-refresh scrolling column with these sections: a header with an action menu, a metric
 * chart, related resources, related logs, related metrics and details. Every user event is passed
 * to a view-model method, and the resulting UI state decides which of three bottom sheets and the
 * loading spinner appear. Side effects such as error banners, view metrics and related-metric
 * loads run in LaunchedEffect blocks keyed on the values they react to.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

import com.amazon.aws.console.mobile.miroza_aws.actions.OpenURLType

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.CloudWatchAlarmError
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.CloudWatchUtils
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.KMPCWMetricAlarm
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel.CloudWatchAlarmViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui.LogGroupSelectionContent
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.ComposeChartWithDatePicker
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.HeaderUI
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAEventMetricSegmentationKey
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAFeature
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAViewName
import com.amazon.aws.console.mobile.multiplatform.lib.theme.FLOAT_XXS
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_IOS_BOTTOM_NAV
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.Platform
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ZERO
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.getACMATypography
import com.amazon.aws.console.mobile.multiplatform.lib.theme.getMajorVersion
import com.amazon.aws.console.mobile.multiplatform.lib.theme.getPlatform
import com.amazon.aws.console.mobile.multiplatform.lib.theme.platformSurfaceColor
import com.amazon.aws.console.mobile.multiplatform.lib.utils.KMPMessageBannerType
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings
import com.amazon.aws.console.mobile.multiplatform.library.generated.resources.Res
import com.amazon.aws.console.mobile.multiplatform.library.generated.resources.ic_star_1
import com.amazon.aws.console.mobile.multiplatform.library.generated.resources.ic_star_2
import com.amazon.aws.console.mobile.multiplatform.library.generated.resources.ic_star_3
import com.amazon.aws.console.mobile.multiplatform.library.generated.resources.ic_star_4
import com.amazon.aws.console.mobile.multiplatform.library.generated.resources.ic_star_5
import com.amazon.aws.console.mobile.multiplatform.library.generated.resources.ic_star_6
import com.amazon.aws.console.mobile.multiplatform.library.generated.resources.ic_star_7
import com.amazon.aws.console.mobile.miroza_aws.actions.CopyAction
import com.amazon.aws.console.mobile.miroza_aws.actions.FullModalAction
import com.amazon.aws.console.mobile.miroza_aws.actions.ModalAction
import com.amazon.aws.console.mobile.miroza_aws.actions.ModalActionOption
import com.amazon.aws.console.mobile.miroza_aws.actions.OpenUrlAction
import com.amazon.aws.console.mobile.miroza_aws.components.buttonComponent
import com.amazon.aws.console.mobile.miroza_aws.components.headerComponent

import dev.icerock.moko.permissions.compose.BindEffect
import dev.icerock.moko.permissions.compose.rememberPermissionsControllerFactory

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonPrimitive

import app.list.Target
import app.list.Request

import org.jetbrains.compose.resources.painterResource
import androidx.compose.foundation.layout.RowScope

/**
 * When alarmName is null, the first-run effect fetches nothing and only installs the permissions
 * controller. presentBanner is only ever called through the local helper, so it always runs on the
 * main dispatcher. availableLabels defaults to seven star painters and is used only as the
 * animation frames of the query generator sheet. The default list is built with painterResource, a
 * composable call, so it is evaluated during composition each time the caller omits the argument.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CloudWatchAlarmsPage(
    viewModel: CloudWatchAlarmViewModel,
    modifier: Modifier = Modifier,
    alarmName: String? = null,
    presentBanner: (
        title: String,
        message: String,
        type: KMPMessageBannerType
    ) -> Unit,
    iconPainter: Painter? = null,
    availableLabels: List<Painter> = listOf(
        painterResource(Res.drawable.ic_star_1),
        painterResource(Res.drawable.ic_star_2),
        painterResource(Res.drawable.ic_star_3),
        painterResource(Res.drawable.ic_star_4),
        painterResource(Res.drawable.ic_star_5),
        painterResource(Res.drawable.ic_star_6),
        painterResource(Res.drawable.ic_star_7)
    )
) {

    // collectAsState turns each flow into Compose state. Any emission recomposes the page, so
    // every section below reads current values without manual subscription.
    val dataState by viewModel.dataState.collectAsState()
    // The UI state holds section expansion flags, loading and refreshing flags, sheet visibility
    // and the related-logs query state. The data state holds the alarm, chart points, time range
    // and related entities.
    val alarmsUiState by viewModel.uiState.collectAsState()
    // This is kept as its own flow because both the chart and the related metrics section read it.
    // Related metrics uses only its timeZone.
    val customTimeRangeSelectionState by viewModel.customTimeRangeSelectionState.collectAsState()
    // The scope is tied to this composition, so banner coroutines launched through it are
    // cancelled when the page leaves the composition.
    val scope = rememberCoroutineScope()

    // The current focus manager is read here so that the view model can clear keyboard focus
    // without holding a Compose reference of its own.
    val focusManager = LocalFocusManager.current
    // This runs on every recomposition, re-registering a lambda that captures the focus manager
    // from the latest composition. As a result, the view model's callback never points at a stale
    // instance.
    viewModel.setOnDeselectText { focusManager.clearFocus() }

    // The moko permissions factory is remembered by the library, so the same factory survives
    // recompositions.
    val permissionsControllerFactory = rememberPermissionsControllerFactory()
    // Keying remember on the factory creates the controller once per factory instance rather than
    // on every recomposition. The view model therefore keeps one controller for the life of the
    // page.
    val permissionsController = remember(permissionsControllerFactory) {
        permissionsControllerFactory.createPermissionsController()
    }
    // BindEffect attaches the controller to the platform host, which lets it show system
    // permission prompts. Without it, the microphone requests made from the logs sections could
    // not be shown.
    BindEffect(permissionsController)

    // Shows the banner on the main thread
    fun presentMessageBanner(title: String, message: String, type: KMPMessageBannerType) {
        // The launch uses the composition scope explicitly on Dispatchers.Main, so callers inside
        // effects or view-model callbacks can show a banner regardless of the thread they run on.
        scope.launch(Dispatchers.Main) {
            presentBanner(title, message, type)
        }
    }

    // Initialize data
    LaunchedEffect(Unit) {
        // LaunchedEffect(Unit) runs once per entry into the composition. The three calls run in
        // order inside one coroutine, so if they suspend, each finishes before the next begins.
        if (alarmName != null) {
            viewModel.fetchAlarm(alarmName)
            viewModel.loadMetricData()
            viewModel.initializeRelatedLogsData()
        }
        // This is set even when alarmName is null, so the microphone permission callbacks passed
        // to the logs sections always have a controller to use.
        viewModel.setPermissionsController(permissionsController)
    }

    // Keyed on the error value, so a banner appears once per distinct error. When the same message
    // repeats, the key does not change and no new banner appears. Returning to null restarts the
    // effect but shows nothing.
    LaunchedEffect(dataState.relatedEntityError) {
        dataState.relatedEntityError?.let {
            presentMessageBanner(
                Strings.OPERATION_FAILED.localized(),
                it,
                KMPMessageBannerType.Error
            )
        }
    }

    // Keyed on the namespace, so the view metric is logged when the alarm first arrives (the key
    // goes from null to a value) and again only if the namespace changes. A refresh that returns
    // the same namespace does not log a second view.
    LaunchedEffect(dataState.alarm?.namespace) {
        dataState.alarm?.let { alarm ->
            val checkedNamespace = CloudWatchUtils.getNamespaceForLogging(alarm.namespace)

            // A missing state or metric name is logged as the literal string "null", so every
            // segmentation key is always present in the event.
            viewModel.logCountlyViewMetricWithSegmentations(
                ACMAViewName.VIEW_CW_ALARM,
                mapOf(
                    ACMAEventMetricSegmentationKey.NAMESPACE.key to checkedNamespace,
                    ACMAEventMetricSegmentationKey.ALARM_STATE.key to (alarm.stateValue ?: "null"),
                    ACMAEventMetricSegmentationKey.METRIC_NAME.key to (alarm.metricName ?: "null")
                )
            )
        }
    }

    // This is the page container. The three bottom sheets and the loading spinner below are
    // emitted as siblings after it, not inside it.
    Box(
        modifier = modifier.fillMaxSize()
    ) {
        // The refresh indicator stays visible until the view model clears isRefreshing. The page
        // itself never resets the flag after calling refreshAlarmData.
        PullToRefreshBox(
            isRefreshing = alarmsUiState.isRefreshing,
            onRefresh = { viewModel.refreshAlarmData() },
            modifier = Modifier.fillMaxSize()
        ) {
            // The column must be vertically scrollable for PullToRefreshBox to receive the
            // nested-scroll pull gesture. A non-scrolling child would never trigger onRefresh.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorScheme().material.background)
                    .verticalScroll(rememberScrollState())
                    .padding(
                        bottom = if (getPlatform() == Platform.IOS && getMajorVersion() >= 26) {
                            // Only iOS with major version 26 or higher gets the extra bottom
                            // navigation padding. For example, iOS 25 and every Android version
                            // fall to the ZERO branch.
                            PADDING_IOS_BOTTOM_NAV
                        } else {
                            ZERO
                        }
                    )
            ) {
                // All header actions, including the menu options built here, are dispatched
                // through alarmInteractionPerformer rather than through callbacks on this page.
                HeaderUI(
                    headerComponent {
                        // The title is null until fetchAlarm fills dataState.alarm, so the header
                        // renders without a name during the first load.
                        title(dataState.alarm?.alarmName)
                        subtitle(Strings.CLOUDWATCH_ALARMS.localized())
                        // The icon comes from the view model rather than from dataState, so it is
                        // derived there from the alarm's state.
                        image(viewModel.alarmStateIcon)
                        children(
                            listOf(
                                buttonComponent {
                                    title(Strings.ACTION.localized())
                                    // The ELLIPSIS button opens a ModalAction context menu with
                                    // four options: modify, share, more and related logs settings.
                                    buttonType("ELLIPSIS")
                                    // The modify option presents a full modal through a Target
                                    // request that carries the current region id. It also passes
                                    // the alarm encoded as a JSON string with the view model's
                                    // Json instance. Before the alarm loads, a default
                                    // KMPCWMetricAlarm is encoded instead, so the option always
                                    // has a payload to send.
                                    action(
                                        ModalAction(
                                            null,
                                            "contextMenu",
                                            listOf(
                                                ModalActionOption(
                                                    "default",
                                                    Strings.MODIFY.localized(),
                                                    action = FullModalAction(
                                                        Target(
                                                            null,
                                                            Request(
                                                                "mobile/layout",
                                                                "Get",
                                                                mapOf(
                                                                    "s" to JsonPrimitive("cloudWatch"),
                                                                    "p" to JsonPrimitive("alarm/details")
                                                                ),
                                                                null
                                                            ),
                                                            mapOf(
                                                                "region" to JsonPrimitive(
                                                                    viewModel.regionManager.currentRegionForKMP.id
                                                                )
                                                            )
                                                        ),
                                                        Strings.MODIFY.localized(),
                                                        Strings.MODIFY.localized(),
                                                        "fullmodal:present",
                                                        null,
                                                        JsonPrimitive(
                                                            viewModel.json.encodeToString(
                                                                KMPCWMetricAlarm.serializer(),
                                                                dataState.alarm ?: KMPCWMetricAlarm()
                                                            )
                                                        )
                                                    )
                                                ),
                                                ModalActionOption(
                                                    "default",
                                                    Strings.SHARE.localized(),
                                                    action = CopyAction("", null, null),
                                                    image = "icon-share"
                                                ),
                                                ModalActionOption(
                                                    "default",
                                                    Strings.MORE.localized(),
                                                    action = OpenUrlAction(
                                                        "",
                                                        OpenURLType.INTERNAL_BROWSER,
                                                        true,
                                                        null,
                                                        null,
                                                        null
                                                    ),
                                                    image = "icon-open-in-new"
                                                ),
                                                ModalActionOption(
                                                    "default",
                                                    Strings.RELATED_LOGS_SETTINGS.localized(),
                                                    action = ModalAction(
                                                        "related_logs_settings",
                                                        "",
                                                        emptyList(),
                                                        null,
                                                        null
                                                    )
                                                )
                                            )
                                        )
                                    )
                                }
                            )
                        )
                    },
                    viewModel.alarmInteractionPerformer
                )

                // Graph
                ComposeChartWithDatePicker(
                    Strings.GRAPH.localized(),
                    dataState.thresholdMessage,
                    dataState.chartPoints,
                    dataState.alarm?.threshold,
                    dataState.dataLabel,
                    dataState.selectedTimeFrame,
                    customTimeRangeSelectionState,
                    dataState.startTimeMillis,
                    dataState.endTimeMillis,
                    { timeFrame -> viewModel.updateTimeFrame(timeFrame) },
                    { newState -> viewModel.updateCustomTimeRange(newState) },
                    Modifier.padding(horizontal = PADDING_L),
                    { viewModel.logGraphTap() },
                    { metricName, value -> viewModel.logCWMetrics(metricName, value) },
                    { eventName, value -> viewModel.logCountlyTapMetric(eventName, value) }
                )

                // This spacer separates the chart from whichever section comes next, even when
                // related resources is hidden.
                Spacer(modifier = Modifier.height(PADDING_M))

                // Related Resources Section
                if (!viewModel.blockNavigation()) {
                    // The section appears only when blockNavigation() is false and the alarm has a
                    // namespace. Dimensions become a name-to-value map; if two dimensions share a
                    // name, associate keeps the last one. Null dimensions give an empty map.
                    dataState.alarm?.namespace?.let { namespace ->
                        val dimensions = dataState.alarm?.dimensions
                            ?.associate { dimension -> dimension.name to dimension.value }
                            ?: emptyMap()
                        // Expansion is owned by the view model's UI state. Toggling calls
                        // updateRelatedResourcesExpansion, and the new flag flows back through
                        // alarmsUiState.
                        RelatedResources(
                            RelatedResourcesData(namespace, dimensions),
                            alarmsUiState.isRelatedResourcesExpanded,
                            { viewModel.updateRelatedResourcesExpansion(it) },
                            {
                                // The navigation metric is logged before the callback. If
                                // onTargetSelected is null, the safe call skips it and only the
                                // metric is recorded.
                                viewModel.logRelatedResourceNavigate()
                                viewModel.onTargetSelected?.invoke()
                            }
                        )
                    }
                }

                // Related Logs Section
                RelatedLogs(
                    alarmsUiState.relatedLogsSummary ?: "",
                    alarmsUiState.logsError,
                    { viewModel.handleLogsCustomerRating(it) },
                    alarmsUiState.customerRating,
                    null,
                    { viewModel.handleLogsShare(it) },
                    {},
                    alarmsUiState.logsQueryText,
                    { viewModel.updateLogsQueryText(it) },
                    { viewModel.handleCustomQuerySubmit() },
                    { viewModel.showQueryGeneratorSheet() },
                    { viewModel.showQueryGeneratorSheetOnSavedQueriesTab() },
                    alarmsUiState.isRelatedLogsExpanded,
                    { viewModel.updateRelatedLogsExpansion(it) },
                    viewModel.openUrlInAppBrowser,
                    alarmsUiState.isQueryingLogs,
                    alarmsUiState.isSummarizingResults,
                    alarmsUiState.isGeneratingQuery,
                    { viewModel.cancelQuery() },
                    { viewModel.openInLogsInsights() },
                    iconPainter,
                    alarmsUiState.isQueryCancelled,
                    alarmsUiState.showAutoSummarizationPrompt,
                    { viewModel.enableAutoSummarization() },
                    { viewModel.dismissAutoSummarizationPrompt() },
                    alarmsUiState.autoSummarizationToggleEnabled,
                    { viewModel.toggleEnabledAutoSummarization() },
                    { viewModel.clearLogsError() },
                    { onPermissionGranted, onPermissionDenied ->
                        viewModel.provideOrRequestMicrophonePermission(onPermissionGranted, onPermissionDenied)
                    },
                    alarmsUiState.isRegionSupported,
                    { eventName, featureName -> viewModel.logRelatedLogsTapMetric(eventName, featureName) },
                    if (alarmsUiState.showLogGroupSelectionSheet) {
                        // While the selection sheet is open, the count follows the user's live
                        // picks. Otherwise it shows the related log groups from the data state, or
                        // 0 before they load. For example, with 5 related groups and 3 picked, the
                        // count reads 3 while the sheet is open and 5 after it closes.
                        alarmsUiState.userSelectedLogGroups.size
                    } else {
                        dataState.relatedLogGroups?.size ?: 0
                    },
                    { viewModel.showLogGroupSelectionSheet() }
                )

                // The effect restarts when any of the three keys changes, but it loads only while
                // an entity is present. A change to the error or not-found flag with an entity
                // still set also triggers a reload. The selected time frame is not a key, so
                // changing it does not rerun this effect.
                LaunchedEffect(
                    dataState.relatedEntity,
                    dataState.relatedEntityError,
                    dataState.relatedEntityNotFound
                ) {
                    // The current selected time frame is read when the effect runs and passed as
                    // the first argument.
                    if (dataState.relatedEntity != null) {
                        viewModel.loadRelatedMetrics(dataState.selectedTimeFrame, false)
                    }
                }

                // Related Metrics Section
                dataState.relatedEntity?.let { relatedEntity ->
                    RelatedMetrics(
                        RelatedMetricsData(
                            dataState.alarm?.namespace ?: "",
                            relatedEntity.KeyAttributes.ResourceType,
                            relatedEntity.KeyAttributes.Identifier
                        ),
                        dataState.relatedMetrics,
                        dataState.relatedMetricsData,
                        alarmsUiState.isLoadingRelatedMetrics,
                        dataState.hasMoreRelatedMetrics,
                        alarmsUiState.isRelatedMetricsExpanded,
                        dataState.selectedTimeFrame,
                        dataState.startTimeMillis,
                        dataState.endTimeMillis,
                        customTimeRangeSelectionState.timeZone,
                        { viewModel.updateRelatedMetricsExpansion(it) },
                        { viewModel.loadRelatedMetrics(dataState.selectedTimeFrame, it) },
                        { viewModel.loadMetricDataForRelatedMetric(it) },
                        { metricName, value -> viewModel.logCWMetrics(metricName, value) },
                        { eventName, value -> viewModel.logCountlyTapMetric(eventName, value) },
                        { eventName, segmentations ->
                            viewModel.logCountlyTapMetricWithSegmentations(
                                eventName,
                                segmentations,
                                ACMAFeature.CW_ALARM_RELATED_METRICS,
                                "CloudWatch"
                            )
                        },
                        { viewModel.logCountlyViewMetric(it) },
                        { viewName, segmentations ->
                            viewModel.logCountlyViewMetricWithSegmentations(
                                viewName,
                                segmentations,
                                ACMAFeature.CW_ALARM_RELATED_METRICS,
                                "CloudWatch"
                            )
                        }
                    )
                }

                // Details Section
                dataState.getAlarmDetails()?.let { alarmDetails ->
                    AlarmDetails(
                        alarmDetails,
                        alarmsUiState.isDetailsExpanded,
                        { viewModel.updateDetailsExpansion(it) }
                    )
                }
            }
        }
    }

    // Query Generator Bottom Sheet
    if (alarmsUiState.showQueryGeneratorSheet) {
        // The sheet shares logsQueryText and updateLogsQueryText with the related logs section, so
        // an edit made in either place appears in the other. The saved queries list, the selection
        // and the initial tab all come from the UI state.
        QueryGeneratorBottomSheet(
            { viewModel.hideQueryGeneratorSheet() },
            alarmsUiState.logsQueryText,
            { query -> viewModel.updateLogsQueryText(query) },
            alarmsUiState.queryGeneratorQuery,
            { query -> viewModel.updateQueryGeneratorQuery(query) },
            alarmsUiState.isGeneratingQuery,
            { viewModel.generateQueryFromPrompt() },
            { useGenerated -> viewModel.useGeneratedQuery(useGenerated) },
            { rating -> viewModel.handleQueryGeneratorRating(rating) },
            alarmsUiState.queryGeneratorRating,
            alarmsUiState.savedQueries,
            alarmsUiState.isLoadingSavedQueries,
            alarmsUiState.selectedSavedQueryId,
            { id -> viewModel.selectSavedQuery(id) },
            alarmsUiState.queryGeneratorInitialTab,
            iconPainter,
            animationFrames = availableLabels,
            onRequestPermission = { onPermissionGranted, onPermissionDenied ->
                viewModel.provideOrRequestMicrophonePermission(onPermissionGranted, onPermissionDenied)
            },
            onTabTap = { eventName, featureName ->
                viewModel.logRelatedLogsTapMetric(eventName, featureName)
            }
        )
    }

    // Related Logs Settings Bottom Sheet
    if (alarmsUiState.showRelatedLogsSettingsSheet) {
        // The sheet reads and toggles the same autoSummarizationToggleEnabled flag as the related
        // logs section, so both controls always show one value.
        RelatedLogsSettingsBottomSheet(
            { viewModel.hideRelatedLogsSettingsSheet() },
            alarmsUiState.autoSummarizationToggleEnabled,
            { viewModel.toggleEnabledAutoSummarization() },
            { eventName, featureName ->
                viewModel.logRelatedLogsTapMetric(eventName, featureName)
            }
        )
    }

    // Log Group Selection Bottom Sheet
    if (alarmsUiState.showLogGroupSelectionSheet) {
        // skipPartiallyExpanded opens the sheet at full height. Dismissing it only asks the view
        // model to hide it, and the sheet disappears when showLogGroupSelectionSheet turns false.
        ModalBottomSheet(
            onDismissRequest = { viewModel.hideLogGroupSelectionSheet() },
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
            containerColor = platformSurfaceColor()
        ) {
            // fillMaxHeight with weighted children lets the selection list take the space that the
            // optional error row leaves.
            Column(modifier = Modifier.fillMaxHeight()) {
                // The error row with retry appears only while availableLogGroupsError is non-null.
                // The list below is shown in both cases.
                alarmsUiState.availableLogGroupsError?.let { availableLogGroupsError ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = PADDING_L, vertical = PADDING_M),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The as? cast keeps an ApiError's message. Any other error type, or an
                        // ApiError whose message is null, falls back to the localized
                        // failed-to-load text. The weight lets the text wrap within the width the
                        // retry button leaves.
                        Text(
                            text = (availableLogGroupsError as? CloudWatchAlarmError.ApiError)?.message
                                ?: Strings.FAILED_TO_LOAD_LOGS.localized(),
                            modifier = Modifier.weight(FLOAT_XXS),
                            color = colorScheme().material.error,
                            style = getACMATypography().bodyMedium
                        )
                        // Retry clears nothing locally; the view model reloads the groups and
                        // updates the error and loading flags.
                        TextButton(onClick = { viewModel.retryLoadAvailableLogGroups() }) {
                            Text(Strings.RETRY.localized())
                        }
                    }
                }

                // Toggling a group updates userSelectedLogGroups in the view model, which also
                // drives the count shown in the related logs section while the sheet is open. The
                // weight fills the height below the error row.
                LogGroupSelectionContent(
                    alarmsUiState.availableLogGroupsForSelection,
                    alarmsUiState.userSelectedLogGroups,
                    isLoading = alarmsUiState.isLoadingAvailableLogGroups,
                    onLogGroupToggle = { logGroup ->
                        viewModel.toggleUserSelectedLogGroup(logGroup)
                    },
                    onDismiss = { viewModel.hideLogGroupSelectionSheet() },
                    modifier = Modifier.weight(FLOAT_XXS),
                    paddingDp = ZERO
                )
            }
        }
    }

    // The spinner is drawn full size and centered only while isLoading is true. It is emitted
    // after the page and the sheets.
    if (alarmsUiState.isLoading) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // The semantics description gives screen readers a localized loading label, because
            // the indicator itself has no text.
            CircularProgressIndicator(
                modifier = Modifier.semantics { contentDescription = Strings.LOADING.localized() },
                color = colorScheme().amazonOrange
            )
        }
    }
}

/**
 * Renders the localized retry label in the primary color. As a RowScope extension, it can be
 * called only inside a Row's content.
 */
@Composable
private fun RowScope.retryButton() = Text(
    text = Strings.RETRY.localized(),
    color = colorScheme().material.primary,
)
