/*
 * Builds the cost screen body in Compose: a summary, two outbound link bands, and a chart section
 * that reads all of its state from CostExplorerViewModel state flows. The chart section collects
 * those flows, reports each tap to the view model, and passes URLs and prompts on to the caller's
 * callbacks. Its picker sheets and resource dialog are drawn after the section band so they
 * overlay the screen. The chart content shows the total of the checked groups, a stacked bar chart
 * built from processed buckets, and a breakdown list whose checkboxes decide which group indexes
 * feed the total and the chart. An "Others" row can expand into sub-rows and a truncation note.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.OpenInNew
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material3.Icon
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.ACMASegmentedButtonColors
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.acmaSegmentedButtons
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostGranularity
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostGroupDimension
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostMetric
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostTwoLevelFilter
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.util.CostExplorerUtils
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.viewmodel.CostExplorerViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAColors
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATypography
import com.amazon.aws.console.mobile.multiplatform.lib.theme.CORNER_RADIUS_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.COST_COLOR_SWATCH_SIZE
import com.amazon.aws.console.mobile.multiplatform.lib.theme.COST_OTHERS_LINK_ICON_SIZE
import com.amazon.aws.console.mobile.multiplatform.lib.theme.DIVIDER
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ICON_SIZE_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ICON_SIZE_S
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_S
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_START_DROPDOWN_LABEL
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XS
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XXXL
import com.amazon.aws.console.mobile.multiplatform.lib.theme.SINGLE_LINE
import com.amazon.aws.console.mobile.multiplatform.lib.theme.WEIGHT_FILL
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.isDarkModeEffective
import com.amazon.aws.console.mobile.multiplatform.lib.utils.KMPMessageBannerType
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings

/**
 * Fixed page addresses are only handed to onUrlClicked as strings and are never opened here; this
 * one is sent when the dashboards row is tapped.
 */
private const val DASHBOARDS_URL =
    "https://us-east-1.console.aws.amazon.com/costmanagement/home?region=us-east-1#/dashboards"
/**
 * Sent to onUrlClicked from the budgets link row, after the view model has recorded the tap.
 */
private const val BUDGETS_URL =
    "https://us-east-1.console.aws.amazon.com/costmanagement/home?region=us-east-1#/budgets"
/**
 * Sent from the link in the Others truncation note, after onOthersConsoleLinkTapped has run.
 */
private const val COST_EXPLORER_URL =
    "https://us-east-1.console.aws.amazon.com/costmanagement/home?region=us-east-1#/cost-explorer"
/**
 * Never sent at once: the resource dialog's enable action stores it in pendingSettingsUrl, and an
 * effect forwards it once the group-by sheet is closed.
 */
private const val COST_EXPLORER_SETTINGS_URL =
    "https://us-east-1.console.aws.amazon.com/costmanagement/home?region=us-east-1#/settings?activeTabId=costExplorer"

/**
 * The start inset uses the dropdown label padding while the other three sides share PADDING_M.
 * SelectorField applies it after clip, background and clickable, so the whole padded area is
 * tinted and tappable.
 */
private val DROPDOWN_CONTENT_PADDING = PaddingValues(
    start = PADDING_START_DROPDOWN_LABEL,
    top = PADDING_M,
    end = PADDING_M,
    bottom = PADDING_M,
)

/**
 * Stacks the summary, the link bands and the chart section in a full-width column with PADDING_M
 * gaps. One onUrlClicked is shared by the link rows and the chart section, so every outbound URL
 * reaches the caller through a single callback. The ObnoDor flag and callbacks are only passed
 * through to the chart section.
 */
@Composable
fun CostExplorerBody(
    model: CostExplorerViewModel,
    modifier: Modifier = Modifier,
    showObnoDorPrompts: Boolean = false,
    onAnalyzeWithObnoDor: () -> Unit = {},
    onPromptSelected: (String) -> Unit = {},
    onUrlClicked: (String) -> Unit = {},
    onShowBanner: (String, String, KMPMessageBannerType) -> Unit = { _, _, _ -> },
) {
    // onShowBanner is used only here, so any banner this body raises goes through this effect.
    CostErrorBannerEffect(model, onShowBanner)
    Column(
        modifier = modifier.fillMaxWidth().background(colorScheme().material.surfaceDim),
        verticalArrangement = Arrangement.spacedBy(PADDING_M),
    ) {
        CostSummarySection(model)

        CostManagementLinksSection(model = model, onUrlClicked = onUrlClicked)

        CostExplorerChartSection(
            viewModel = model,
            showObnoDorPrompts = showObnoDorPrompts,
            onAnalyzeWithObnoDor = onAnalyzeWithObnoDor,
            onPromptSelected = onPromptSelected,
            onUrlClicked = onUrlClicked,
        )
    }
}

/**
 * Can be hosted without CostExplorerBody. The optional header is drawn between the section title
 * and the prompts. Sheets and the resource dialog are emitted after the SectionBand so they sit
 * above the whole screen.
 */
@Composable
fun CostExplorerChartSection(
    viewModel: CostExplorerViewModel,
    header: (@Composable () -> Unit)? = null,
    showObnoDorPrompts: Boolean = false,
    onAnalyzeWithObnoDor: () -> Unit = {},
    onPromptSelected: (String) -> Unit = {},
    onUrlClicked: (String) -> Unit = {},
) {
    // The effect is keyed on Unit, so these loads run once when the section enters composition and
    // run again only if it leaves and comes back; ordinary recomposition does not repeat them.
    // onViewLoaded always runs before loadChart.
    LaunchedEffect(Unit) {
        viewModel.onViewLoaded()
        viewModel.loadChart()
    }

    // Each collectAsState subscribes to a view-model state flow, and any emission recomposes this
    // function. The labels, layout and sheet flags below therefore always follow the view model's
    // latest values.
    val chartState by viewModel.chartState.collectAsState()
    val granularity by viewModel.granularity.collectAsState()
    val groupDimension by viewModel.groupDimension.collectAsState()
    val metric by viewModel.metric.collectAsState()
    val delta by viewModel.delta.collectAsState()
    val regionNames by viewModel.regionNames.collectAsState()
    val accountNames by viewModel.accountNames.collectAsState()
    val showGroupBySheet by viewModel.showGroupBySheet.collectAsState()
    val showMetricSheet by viewModel.showMetricSheet.collectAsState()
    val availableTagKeys by viewModel.availableTagKeys.collectAsState()
    val tagKeysLoading by viewModel.tagKeysLoading.collectAsState()
    val selectedTagKey by viewModel.selectedTagKey.collectAsState()
    val availableCostCategories by viewModel.availableCostCategories.collectAsState()
    val costCategoriesLoading by viewModel.costCategoriesLoading.collectAsState()
    val selectedCostCategory by viewModel.selectedCostCategory.collectAsState()
    val resourceModal by viewModel.resourceModal.collectAsState()
    val chartReloading by viewModel.chartReloading.collectAsState()
    val filters by viewModel.filters.collectAsState()
    val filterSheet by viewModel.filterSheet.collectAsState()
    val filterValues by viewModel.filterValues.collectAsState()
    val twoLevelFilters by viewModel.twoLevelFilters.collectAsState()
    val twoLevelSheet by viewModel.twoLevelSheet.collectAsState()
    val twoLevelDrillKey by viewModel.twoLevelDrillKey.collectAsState()
    val twoLevelKeys by viewModel.twoLevelKeys.collectAsState()
    val twoLevelValues by viewModel.twoLevelValues.collectAsState()
    val resourceFilter by viewModel.resourceFilter.collectAsState()
    val resourceFilterSheet by viewModel.resourceFilterSheet.collectAsState()
    val resourceFilterDrillService by viewModel.resourceFilterDrillService.collectAsState()
    val resourceFilterServices by viewModel.resourceFilterServices.collectAsState()
    val resourceFilterValues by viewModel.resourceFilterValues.collectAsState()
    val resourceModalForFilter by viewModel.resourceModalForFilter.collectAsState()
    // Unlike the other sheet flags, the date sheet's visibility is kept locally with remember, so
    // the view model never sees it. It resets to false if this composable leaves composition.
    var showDateSheet by remember { mutableStateOf(false) }
    // Holds a URL while the group-by sheet may still be open. It is set only by the resource
    // dialog's enable action.
    var pendingSettingsUrl by remember { mutableStateOf<String?>(null) }

    // Once the group-by sheet is closed, fire the pending settings URL callback
    LaunchedEffect(pendingSettingsUrl, showGroupBySheet) {
        // With no pending URL the effect ends at once. Because showGroupBySheet is a key, the
        // effect restarts when the sheet closes. Example: enable is tapped while the sheet is
        // open, so the URL is stored and nothing fires; the view model then turns showGroupBySheet
        // false, the effect restarts and sends the URL once.
        val url = pendingSettingsUrl ?: return@LaunchedEffect
        if (!showGroupBySheet) {
            // The URL is cleared before the callback. The key change restarts the effect, finds
            // null and returns, so the URL is never sent twice.
            pendingSettingsUrl = null
            onUrlClicked(url)
        }
    }

    // The chosen key or category is appended only for TAG and COST_CATEGORY. A TAG dimension with
    // no key chosen yet falls to the plain dimension name. Example: TAG with selectedTagKey "team"
    // gives the localized dimension name followed by ": team".
    val groupByLabel = when {
        groupDimension == CostGroupDimension.TAG && selectedTagKey != null ->
            "${groupDimension.displayName.localized()}: $selectedTagKey"
        groupDimension == CostGroupDimension.COST_CATEGORY && selectedCostCategory != null ->
            "${groupDimension.displayName.localized()}: $selectedCostCategory"
        else -> groupDimension.displayName.localized()
    }
    val metricLabel = metric.displayName.localized()

    // Wrapped in a composable lambda so the empty-state layout and the chart layout can place the
    // same pill row. The arguments are positional, so the three filter values and the seven
    // view-model callbacks must stay in CostFilterPillRow's parameter order.
    val filterPills: @Composable () -> Unit = {
        CostFilterPillRow(
            filters,
            twoLevelFilters,
            resourceFilter,
            { viewModel.onFilterPillTapped(it) },
            { viewModel.onFilterRemoved(it) },
            { viewModel.onTwoLevelPillTapped(it) },
            { viewModel.onTwoLevelRemoved(it) },
            { viewModel.onResourceFilterPillTapped() },
            { viewModel.onResourceFilterRemoved() },
            { viewModel.onAllFiltersCleared() },
        )
    }

    // When prompts are hidden this is null, and the safe invoke below draws nothing.
    val promptSection: (@Composable () -> Unit)? = if (showObnoDorPrompts) {
        {
            // Each handler tells the view model first and the caller second. The first lambda
            // handles a chosen prompt; the second handles the analyze action.
            CostExplorerPromptSection(
                { prompt ->
                    viewModel.onPromptSelected(prompt)
                    onPromptSelected(prompt)
                },
                {
                    viewModel.onAnalyzeWithObnoDorTapped()
                    onAnalyzeWithObnoDor()
                },
            )
        }
    } else {
        null
    }

    // Content order: title, optional header, optional prompts, granularity tabs, then the body for
    // the current chart state.
    SectionBand {
        SectionTitle(Strings.COST_EXPLORER_TITLE.localized())
        header?.invoke()
        promptSection?.invoke()
        // The tabs only report the choice. The highlighted tab follows the collected granularity
        // flow, so nothing changes on screen until the view model emits.
        GranularityTabs(granularity) { viewModel.onGranularitySelected(it) }

        // Binding chartState to a local val allows the smart cast to Success, which exposes
        // state.data.
        when (val state = chartState) {
            is CostExplorerViewModel.SectionState.Loading -> {
                CostChartShimmer()
            }

            is CostExplorerViewModel.SectionState.Error -> {
                CostErrorCard(
                    CostErrorSection.CHART,
                    Strings.COST_EXPLORER_ERROR_TITLE.localized(),
                    Strings.COST_EXPLORER_ERROR_SUBTITLE.localized(),
                )
            }

            is CostExplorerViewModel.SectionState.Success -> {
                // With no group totals, the chart and breakdown are skipped. The date range,
                // group-by and metric selectors and the filter pills still appear, so the query
                // can be changed from the empty state.
                if (state.data.processed.groupTotals.isEmpty()) {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // Same order as the chart layout's onDateClick: the view model records the
                        // opening, then the local sheet flag is set.
                        DateRangeSelector(text = viewModel.rangeSubtitle()) {
                            viewModel.onDateSelectorOpened()
                            showDateSheet = true
                        }
                    }
                    ErrorText(Strings.COST_EXPLORER_EMPTY.localized())
                    GroupAndCostTypeSelectors(
                        groupByLabel = groupByLabel,
                        metricLabel = metricLabel,
                        onGroupByClick = { viewModel.onGroupByFieldTapped() },
                        onMetricClick = { viewModel.onMetricFieldTapped() },
                    )
                    filterPills()
                } else {
                    // rangeSubtitle() is called again on every recomposition, so the label follows
                    // the view model's current range.
                    CostExplorerChartContent(
                        data = state.data,
                        granularity = granularity,
                        dimension = groupDimension,
                        delta = delta,
                        rangeSubtitle = viewModel.rangeSubtitle(),
                        regionNames = regionNames,
                        accountNames = accountNames,
                        onDateClick = {
                            viewModel.onDateSelectorOpened()
                            showDateSheet = true
                        },
                        groupByLabel = groupByLabel,
                        metricLabel = metricLabel,
                        isReloading = chartReloading,
                        filterPills = filterPills,
                        onGroupByClick = { viewModel.onGroupByFieldTapped() },
                        onMetricClick = { viewModel.onMetricFieldTapped() },
                        onGroupTapped = { viewModel.toggleGroupSelection(it) },
                        onOthersConsoleLink = {
                            viewModel.onOthersConsoleLinkTapped()
                            onUrlClicked(COST_EXPLORER_URL)
                        },
                        onOthersExpandToggled = { viewModel.onOthersExpandToggled(it) },
                    )
                }
            }
        }
        Spacer(modifier = Modifier.height(PADDING_XXXL))
    }

    // Sheets — top-level so they overlay the full screen
    if (showDateSheet) {
        // The first lambda only hides the sheet and tells the view model nothing. The second
        // passes the chosen delta to onDeltaChanged and then hides the sheet.
        CostDateRangeSheet(
            granularity,
            delta,
            { showDateSheet = false },
            {
                viewModel.onDeltaChanged(it)
                showDateSheet = false
            },
        )
    }
    // The view model owns this flag, so the sheet closes only through onGroupBySheetDismissed or
    // other view-model changes. The pending-URL effect waits for this flag to turn false.
    if (showGroupBySheet) {
        // All CostGroupDimension entries are offered. The sixteen arguments are positional: eight
        // values followed by eight view-model callbacks.
        CostGroupBySheet(
            CostGroupDimension.entries,
            groupDimension,
            availableTagKeys,
            tagKeysLoading,
            selectedTagKey,
            availableCostCategories,
            costCategoriesLoading,
            selectedCostCategory,
            { viewModel.onDimensionChosen(it) },
            { viewModel.onTagDrillOpened() },
            { viewModel.onTagKeySelected(it) },
            { viewModel.onCostCategoryDrillOpened() },
            { viewModel.onCostCategorySelected(it) },
            { viewModel.onResourceRowTapped() },
            { viewModel.onGroupByCleared() },
            { viewModel.onGroupBySheetDismissed() },
        )
    }
    // A non-null filterSheet names the dimension being edited. Its current selection defaults to
    // an empty set when no filter is set for it. The last lambda returns false for an option whose
    // value CostExplorerUtils reports as that dimension's no-value sentinel.
    filterSheet?.let { dimension ->
        CostFilterValueSheet(
            Strings.COST_EXPLORER_FILTER_SHEET_TITLE_PREFIX.localized() + dimension.displayName.localized(),
            filterValues,
            filters[dimension] ?: emptySet(),
            { viewModel.onFilterApplied(dimension, it) },
            { viewModel.onFilterValuesRetry() },
            { viewModel.onFilterSheetDismissed() },
            { option -> !CostExplorerUtils.isNoValueSentinel(dimension, option.value) },
        )
    }
    if (resourceFilterSheet) {
        CostResourceFilterSheet(
            resourceFilterServices,
            resourceFilterValues,
            resourceFilterDrillService,
            resourceFilter,
            { viewModel.onResourceFilterServiceDrilled(it) },
            { viewModel.onResourceFilterBack() },
            { viewModel.onResourceFilterServicesRetry() },
            { viewModel.onResourceFilterValuesRetry() },
            { viewModel.onResourceFilterApplied(it) },
            { viewModel.onResourceFilterSheetDismissed() },
        )
    }
    // A when used as an expression must cover every CostTwoLevelFilter entry, so adding an entry
    // will not compile until it gets a label here.
    twoLevelSheet?.let { filter ->
        val keyLabel = when (filter) {
            CostTwoLevelFilter.TAG -> Strings.COST_EXPLORER_FILTER_TAG_KEY_LOWER.localized()
            CostTwoLevelFilter.COST_CATEGORY -> Strings.COST_EXPLORER_FILTER_COST_CATEGORY_LOWER.localized()
        }
        // Values already applied for this filter default to an empty map when none exist. Apply is
        // tied to the filter captured from twoLevelSheet.
        CostFilterTwoLevelSheet(
            filter,
            twoLevelKeys,
            twoLevelValues,
            twoLevelDrillKey,
            twoLevelFilters[filter] ?: emptyMap(),
            keyLabel,
            { viewModel.onTwoLevelKeyDrilled(it) },
            { viewModel.onTwoLevelBack() },
            { viewModel.onTwoLevelKeysRetry() },
            { viewModel.onTwoLevelValuesRetry() },
            { viewModel.onTwoLevelApplied(filter, it) },
            { viewModel.onTwoLevelSheetDismissed() },
        )
    }
    if (showMetricSheet) {
        CostShowCostsAsSheet(
            CostMetric.entries,
            metric,
            { viewModel.onMetricSelected(it) },
            { viewModel.onMetricSheetDismissed() },
        )
    }
    // The dialog shows while resourceModal is non-null. resourceModalForFilter is passed through
    // unchanged as the last argument.
    resourceModal?.let { modal ->
        CostResourceModalDialog(
            modal,
            {
                // The settings URL is stored, not sent. The effect near the top sends it once
                // showGroupBySheet is false.
                viewModel.onResourceEnableTapped()
                pendingSettingsUrl = COST_EXPLORER_SETTINGS_URL
            },
            { viewModel.onResourceAdjustDatesConfirmed() },
            { viewModel.onResourceDropConfirmed() },
            { viewModel.onResourceModalDismissed() },
            resourceModalForFilter,
        )
    }
}

/**
 * Emits its children straight into the caller's layout without its own container: total and date
 * selector, the chart with a reload overlay, selectors, pills, and the breakdown list. The
 * breakdown's checkboxes call onGroupTapped, which changes data.selectedIndexes, and that set
 * drives both the total and the chart segments.
 */
@Composable
fun CostExplorerChartContent(
    data: CostExplorerViewModel.ChartData,
    granularity: CostGranularity,
    dimension: CostGroupDimension,
    delta: Int,
    rangeSubtitle: String,
    regionNames: Map<String, String> = emptyMap(),
    accountNames: Map<String, String> = emptyMap(),
    onDateClick: () -> Unit,
    groupByLabel: String,
    metricLabel: String,
    isReloading: Boolean = false,
    filterPills: @Composable () -> Unit = {},
    onGroupByClick: () -> Unit,
    onMetricClick: () -> Unit,
    onGroupTapped: (Int) -> Unit,
    onOthersConsoleLink: () -> Unit = {},
    onOthersExpandToggled: (Boolean) -> Unit = {},
) {
    // While reloading, the chart and the breakdown are drawn at 0.4 alpha so the old data stays
    // visible but dimmed. The total, selectors and pills stay fully opaque.
    val alpha = if (isReloading) DELTA_FADED_ALPHA else 1f
    // The headline shows the sum of the checked groups only, not of every group, so it changes as
    // rows are toggled.
    ChartTotalAndDateSelector(
        total = selectedTotal(data),
        unit = data.processed.unit,
        rangeSubtitle = rangeSubtitle,
        onDateClick = onDateClick,
    )

    // The outer Box lets the spinner be centred on the chart. The alpha sits on the inner Box, so
    // the spinner itself is not faded.
    Box(modifier = Modifier.fillMaxWidth()) {
        Box(modifier = Modifier.alpha(alpha)) {
            CostStackedBarChart(
                buildChartColumns(data, granularity, delta),
                data.processed.unit,
            )
        }
        // Spinner within chart bounds while reloading
        if (isReloading) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = colorScheme().info,
            )
        }
    }

    // Group By + Show costs as selectors
    GroupAndCostTypeSelectors(
        groupByLabel = groupByLabel,
        metricLabel = metricLabel,
        onGroupByClick = onGroupByClick,
        onMetricClick = onMetricClick,
    )
    filterPills()
    Box(modifier = Modifier.alpha(alpha)) {
        BreakdownList(
            data = data,
            dimension = dimension,
            regionNames = regionNames,
            accountNames = accountNames,
            onGroupTapped = onGroupTapped,
            onOthersConsoleLink = onOthersConsoleLink,
            onOthersExpandToggled = onOthersExpandToggled,
        )
    }
}

/**
 * Centres the formatted total above the tappable date range, using the unit from the processed
 * data.
 */
@Composable
private fun ChartTotalAndDateSelector(
    total: Double,
    unit: String,
    rangeSubtitle: String,
    onDateClick: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Total + date range
        Text(
            text = CostExplorerUtils.formatCurrency(total, unit),
            style = ACMATypography.headlineMedium,
            color = colorScheme().material.onSurface,
        )
        DateRangeSelector(text = rangeSubtitle, onClick = onDateClick)
    }
}

/**
 * The whole row is one button. Semantics sets a description joining the text with an
 * opens-in-browser phrase, and the icon has no description, so screen readers announce the row
 * once.
 */
@Composable
private fun CostManagementLinkRow(text: String, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .semantics {
                role = Role.Button
                // Because padding comes after clickable and semantics, the vertical padding lies
                // inside the touch target.
                contentDescription = "$text, ${Strings.BILLING_OPENS_IN_BROWSER.localized()}"
            }
            .padding(vertical = PADDING_S),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = text,
            style = sectionTitleStyle(),
            color = colorScheme().material.onSurface,
            modifier = Modifier.weight(WEIGHT_FILL),
            overflow = TextOverflow.Ellipsis,
            maxLines = SINGLE_LINE,
        )
        Icon(
            imageVector = Icons.AutoMirrored.Filled.OpenInNew,
            contentDescription = null,
            modifier = Modifier.size(ICON_SIZE_M),
            tint = colorScheme().info,
        )
    }
}

/**
 * Two separate bands, each holding one link row. Each tap first notifies the view model and then
 * hands the matching URL to onUrlClicked.
 */
@Composable
fun CostManagementLinksSection(
    model: CostExplorerViewModel,
    onUrlClicked: (String) -> Unit,
) {
    SectionBand(horizontalPadding = PADDING_M) {
        CostManagementLinkRow(text = Strings.COST_DASHBOARDS.localized()) {
            model.onDashboardsLinkTapped()
            onUrlClicked(DASHBOARDS_URL)
        }
    }
    SectionBand(horizontalPadding = PADDING_M) {
        CostManagementLinkRow(text = Strings.COST_BUDGETS.localized()) {
            model.onBudgetsLinkTapped()
            onUrlClicked(BUDGETS_URL)
        }
    }
}

/**
 * Clip comes before clickable, so the press ripple follows the rounded corners. Padding comes
 * after it, so the padded area is also tappable.
 */
@Composable
private fun DateRangeSelector(text: String, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(CORNER_RADIUS_M))
            .clickable { onClick() }
            .padding(PADDING_S),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = text,
            style = ACMATypography.bodyMedium,
            color = colorScheme().material.onSurfaceVariant,
        )
        Icon(
            imageVector = Icons.Filled.ExpandMore,
            contentDescription = null,
            modifier = Modifier.padding(start = PADDING_S).size(ICON_SIZE_S),
            tint = colorScheme().material.onSurfaceVariant,
        )
    }
}

/**
 * The tab labels and the callback both use CostGranularity.entries, so tab i always maps to
 * entries[i]. Example: tapping the third tab reports entries[2]. selectedIndex is the position of
 * the current value in that same list.
 */
@Composable
private fun GranularityTabs(granularity: CostGranularity, onSelected: (CostGranularity) -> Unit) {
    val entries = CostGranularity.entries
    val selectedIndex = entries.indexOf(granularity)
    acmaSegmentedButtons(
        selectedIndex,
        { index -> onSelected(entries[index]) },
        Modifier.fillMaxWidth(),
        entries.map { it.displayName.localized() },
        ACMASegmentedButtonColors(colorScheme().material.secondaryContainer, colorScheme().material.onSecondaryContainer),
    )
}

/**
 * Two equal-weight columns, each a label over a SelectorField, so both fields keep the same width
 * whatever their text length.
 */
@Composable
private fun GroupAndCostTypeSelectors(
    groupByLabel: String,
    metricLabel: String,
    onGroupByClick: () -> Unit,
    onMetricClick: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(PADDING_M),
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = Strings.COST_EXPLORER_GROUP_BY_LABEL.localized(),
                style = ACMATypography.labelMedium,
                color = colorScheme().material.onSurface,
            )
            Spacer(modifier = Modifier.height(PADDING_S))
            SelectorField(text = groupByLabel, onClick = onGroupByClick)
        }
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = Strings.COST_EXPLORER_SHOW_COSTS_AS_LABEL.localized(),
                style = ACMATypography.labelMedium,
                color = colorScheme().material.onSurface,
            )
            Spacer(modifier = Modifier.height(PADDING_S))
            SelectorField(text = metricLabel, onClick = onMetricClick)
        }
    }
}

// ── Chart ─────────────────────────────────────────────────────────────────

private const val DELTA_FADED_ALPHA = 0.4f

/**
 * Keeps the group totals whose position is in selectedIndexes and sums their values. Example:
 * totals 10, 5 and 2 with indexes {0, 2} selected give 12.0. An empty selection gives 0.0.
 */
private fun selectedTotal(data: CostExplorerViewModel.ChartData): Double =
    data.processed.groupTotals.filterIndexed { index, _ -> index in data.selectedIndexes }
        .sumOf { it.value }

/**
 * Makes one column for each expected bucket start from CostExplorerUtils, not one for each bucket
 * returned, so a period missing from the data still gets an empty column.
 */
private fun buildChartColumns(
    data: CostExplorerViewModel.ChartData,
    granularity: CostGranularity,
    delta: Int,
): List<StackedBarColumn> {
    // Buckets are matched to expected starts by equality of timePeriod.start. If two buckets share
    // a start, associateBy keeps the last one.
    val bucketsByStart = data.processed.buckets.associateBy { it.timePeriod.start }
    val labels = CostExplorerUtils.expectedBucketStarts(granularity, delta)

    return labels.mapIndexed { index, start ->
        val bucket = bucketsByStart[start]
        // Selection and colour use the group's position in bucket.groups, so both depend on
        // bucket.groups sharing index positions with processed.groupTotals. Colours wrap modulo
        // the palette size; with a palette of 8, group 9 takes colour 1, as its breakdown row
        // does.
        val segments = bucket?.groups?.mapIndexedNotNull { groupIndex, group ->
            if (groupIndex in data.selectedIndexes) {
                // Segment heights are rounded to cents, while the breakdown amounts are formatted
                // from the unrounded values.
                StackedSegment(
                    CostExplorerUtils.roundToCents(group.value),
                    ACMAColors.costExplorerChartColors[groupIndex % ACMAColors.costExplorerChartColors.size],
                )
            } else {
                null
            }
        } ?: emptyList()

        // The label gets the column index and delta as well as the start. The tooltip date depends
        // only on start and granularity.
        StackedBarColumn(
            CostExplorerUtils.chartLabel(start, index, granularity, delta),
            segments,
            CostExplorerUtils.tooltipDate(start, granularity),
        )
    }
}

/**
 * Lists one row per group total with a checkbox, label and amount. A row named exactly "Others"
 * can also show a toggle; expanding it lists the sub-groups and, when the data is truncated, a
 * note with a console link.
 */
@Composable
private fun BreakdownList(
    data: CostExplorerViewModel.ChartData,
    dimension: CostGroupDimension,
    regionNames: Map<String, String>,
    accountNames: Map<String, String>,
    onGroupTapped: (Int) -> Unit,
    onOthersConsoleLink: () -> Unit = {},
    onOthersExpandToggled: (Boolean) -> Unit = {},
) {
    // The expanded state is remembered per data.processed, so a new processed result collapses
    // Others again.
    var othersExpanded by remember(data.processed) { mutableStateOf(false) }
    val othersBreakdown = data.processed.othersBreakdown

    Column {
        // Tapping the row or its checkbox sends the same index to onGroupTapped, so both toggle
        // the same selection.
        data.processed.groupTotals.forEachIndexed { index, group ->
            val isOthers = group.itemName == "Others"
            // Uses the same modulo-palette rule as buildChartColumns, so a checked box matches its
            // segment colour in the chart.
            val color = ACMAColors.costExplorerChartColors[index % ACMAColors.costExplorerChartColors.size]
            // Region and account maps let groupRowLabel turn raw item names into primary and
            // optional secondary text.
            val label = CostExplorerUtils.groupRowLabel(group.itemName, dimension, regionNames, accountNames)
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onGroupTapped(index) }
                    .padding(vertical = PADDING_S),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Box(
                    modifier = Modifier
                        .size(COST_COLOR_SWATCH_SIZE)
                        .clip(RoundedCornerShape(PADDING_S)),
                ) {
                    // The checkbox sits in a clipped swatch-sized box and is tinted with the group
                    // colour when checked, so the checkbox also serves as the chart legend.
                    Checkbox(
                        checked = index in data.selectedIndexes,
                        onCheckedChange = { onGroupTapped(index) },
                        colors = CheckboxDefaults.colors(checkedColor = color),
                    )
                }
                // The expandable Others row gives its spare width to the spacer after the toggle
                val hasOthersBreakdown = isOthers && othersBreakdown.isNotEmpty()
                Column(
                    modifier = (if (hasOthersBreakdown) Modifier else Modifier.weight(1f))
                        .padding(horizontal = PADDING_M),
                ) {
                    Text(
                        text = label.primary,
                        style = ACMATypography.bodyLarge,
                        color = colorScheme().material.onSurface,
                    )
                    label.secondary?.let { secondary ->
                        Text(
                            text = secondary,
                            style = ACMATypography.bodyMedium,
                            color = colorScheme().material.onSurfaceVariant,
                            maxLines = SINGLE_LINE,
                        )
                    }
                }
                // Others expand/collapse toggle
                if (hasOthersBreakdown) {
                    // The local state is flipped first, and then the new value is reported. The
                    // callback only notifies and does not drive the expanded state.
                    OthersExpandToggle(expanded = othersExpanded) {
                        val newValue = !othersExpanded
                        othersExpanded = newValue
                        onOthersExpandToggled(newValue)
                    }
                    // The weighted spacer takes the width the label column gave up, pushing the
                    // amount to the row end while the toggle stays next to the label.
                    Spacer(modifier = Modifier.weight(1f))
                }
                Text(
                    text = CostExplorerUtils.formatCurrency(group.value, data.processed.unit),
                    style = ACMATypography.bodyLarge,
                    color = colorScheme().material.onSurfaceVariant,
                )
            }
            HorizontalDivider(thickness = DIVIDER, color = colorScheme().material.outlineVariant)
            // Expanded others sub-rows
            if (isOthers && othersExpanded) {
                // Sub-rows have no checkbox, so they cannot be selected on their own; only the
                // Others row as a whole can.
                othersBreakdown.forEach { subGroup ->
                    val subLabel = CostExplorerUtils.groupRowLabel(
                        subGroup.itemName,
                        dimension,
                        regionNames,
                        accountNames,
                    )
                    OthersSubRow(
                        primary = subLabel.primary,
                        secondary = subLabel.secondary,
                        amount = CostExplorerUtils.formatCurrency(subGroup.value, data.processed.unit),
                    )
                    HorizontalDivider(thickness = DIVIDER, color = colorScheme().material.outlineVariant)
                }
                // Truncation note with a link to the console
                if (data.processed.othersTruncated) {
                    val linkStyles = TextLinkStyles(style = SpanStyle(color = colorScheme().info))
                    val note = buildAnnotatedString {
                        append(Strings.COST_EXPLORER_OTHERS_LIMIT_NOTE.localized())
                        // The clickable annotation wraps both the underlined text and the inline
                        // icon, so tapping either one calls onOthersConsoleLink.
                        withLink(LinkAnnotation.Clickable("ce-console", linkStyles) { onOthersConsoleLink() }) {
                            withStyle(SpanStyle(textDecoration = TextDecoration.Underline)) {
                                append(Strings.COST_EXPLORER_OTHERS_LIMIT_LINK.localized())
                            }
                            append(' ')
                            // The id "openInNew" must match the key in inlineContent below;
                            // "[link]" is the alternate text for the placeholder.
                            appendInlineContent("openInNew", "[link]")
                        }
                    }
                    // The placeholder is sized from COST_OTHERS_LINK_ICON_SIZE and centred on the
                    // text line. The icon inside it has no description because the link text
                    // already labels it.
                    val inlineContent = mapOf(
                        "openInNew" to InlineTextContent(
                            Placeholder(
                                COST_OTHERS_LINK_ICON_SIZE,
                                COST_OTHERS_LINK_ICON_SIZE,
                                PlaceholderVerticalAlign.TextCenter,
                            ),
                        ) {
                            Icon(
                                imageVector = Icons.AutoMirrored.Filled.OpenInNew,
                                contentDescription = null,
                                tint = colorScheme().info,
                            )
                        },
                    )
                    // The start padding of swatch width plus PADDING_M lines the note up with the
                    // sub-row text.
                    Text(
                        text = note,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = COST_COLOR_SWATCH_SIZE + PADDING_M,
                                top = PADDING_S,
                                end = PADDING_M,
                                bottom = PADDING_S,
                            ),
                        color = colorScheme().material.onSurfaceVariant,
                        inlineContent = inlineContent,
                        style = ACMATypography.bodyMedium,
                    )
                }
            }
        }
    }
}

/**
 * The toggle has a remembered interaction source and null indication, so it shows no press ripple,
 * but it still reports Role.Button to accessibility.
 */
@Composable
private fun OthersExpandToggle(expanded: Boolean, onToggle: () -> Unit) {
    Row(
        modifier = Modifier
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                role = Role.Button,
                onClick = onToggle,
            )
            .padding(horizontal = PADDING_S, vertical = PADDING_XS),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = (if (expanded) Strings.COST_EXPLORER_OTHERS_COLLAPSE else Strings.COST_EXPLORER_OTHERS_EXPAND).localized(),
            style = ACMATypography.bodyMedium,
            color = colorScheme().info,
        )
        Icon(
            imageVector = if (expanded) Icons.Filled.ExpandLess else Icons.Filled.ExpandMore,
            contentDescription = null,
            tint = colorScheme().info,
        )
    }
}

/**
 * The start padding of swatch width plus PADDING_M matches the main row's swatch box plus its
 * label padding, so sub-row text lines up under the group labels. It uses smaller type than the
 * main rows.
 */
@Composable
private fun OthersSubRow(
    primary: String,
    secondary: String?,
    amount: String,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = COST_COLOR_SWATCH_SIZE + PADDING_M,
                top = PADDING_S,
                end = PADDING_M,
                bottom = PADDING_S,
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weighted column pushes the amount to the end. Its end padding keeps a long label
        // from touching the amount.
        Column(modifier = Modifier.weight(1f).padding(end = PADDING_M)) {
            Text(
                text = primary,
                style = ACMATypography.bodyMedium,
                color = colorScheme().material.onSurface,
            )
            secondary?.let {
                Text(
                    text = it,
                    style = ACMATypography.bodySmall,
                    color = colorScheme().material.onSurfaceVariant,
                    maxLines = SINGLE_LINE,
                )
            }
        }
        Text(
            text = amount,
            style = ACMATypography.bodyMedium,
            color = colorScheme().material.onSurfaceVariant,
        )
    }
}

@Composable
private fun SelectorField(
    text: String,
    onClick: () -> Unit,
) {
    // In dark mode the text and the chevron use onSurface; otherwise they use onSurfaceVariant.
    // The background is surfaceVariant in both modes.
    val textColor = if (isDarkModeEffective()) colorScheme().material.onSurface else colorScheme().material.onSurfaceVariant
    val bgColor = colorScheme().material.surfaceVariant

    // The modifier order is clip, background, clickable, then padding. The tint and the ripple
    // follow the rounded shape, and the padded area stays tappable.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(CORNER_RADIUS_M))
            .background(bgColor)
            .clickable(role = Role.Button, onClick = onClick)
            .padding(DROPDOWN_CONTENT_PADDING),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The label is kept to one line and ends with an ellipsis, so a long group-by label such
        // as a tag key does not push the chevron out.
        Text(
            text = text,
            style = ACMATypography.bodyMedium.copy(fontWeight = FontWeight.SemiBold),
            color = textColor,
            modifier = Modifier.weight(WEIGHT_FILL),
            overflow = TextOverflow.Ellipsis,
            maxLines = SINGLE_LINE,
        )
        Icon(
            imageVector = Icons.Filled.ExpandMore,
            contentDescription = null,
            tint = textColor,
        )
    }
}
