/*
 * Builds static Compose previews of the billing and cost body from fixed mock data, with no view
 * model state or network behind them. Every preview function delegates to FullBodyPreview and
 * varies only whether the prompt section is shown expanded. That scaffold passes mockSummaryCards
 * to the summary content and mockChartData to the chart. The chart's buckets and its range
 * subtitle both come from CostExplorerUtils with DAILY granularity and timeOffset 0. All
 * interaction callbacks are empty lambdas, so nothing in these previews responds to input.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.preview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostDateInterval
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostGranularity
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostGroupDimension
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostMetric
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostSummaryCard
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.ProcessedCostBucket
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.ProcessedCostData
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.ProcessedGroup
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui.CostExplorerChartContent
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui.CostExplorerPromptSection
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui.CostSummaryContent
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui.SectionBand
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.util.CostExplorerUtils
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.viewmodel.CostExplorerViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATypography
import com.amazon.aws.console.mobile.multiplatform.lib.theme.AcmaTheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings

@Composable
@Preview
fun BillingAndCostManagementBodyPreview() {
    // Renders the default layout, with the prompt section collapsed.
    FullBodyPreview()
}

@Composable
@Preview
fun BillingAndCostManagementBodyDarkPreview() {
    FullBodyPreview()
}

@Composable
@Preview
fun BillingAndCostManagementBodyPromptsExpandedPreview() {
    // Same scaffold with isPromptSectionExpanded set to true, so the taller prompt layout can be
    // checked.
    FullBodyPreview(promptSectionExpanded = true)
}

@Composable
@Preview
fun BillingAndCostManagementBodyPromptsExpandedDarkPreview() {
    FullBodyPreview(promptSectionExpanded = true)
}

@Composable
@Preview
fun BillingAndCostManagementBodyNarrowPreview() {
    FullBodyPreview()
}

@Composable
@Preview
fun BillingAndCostManagementBodyPromptsExpandedNarrowPreview() {
    FullBodyPreview(promptSectionExpanded = true)
}

/**
 * Shared scaffold: a scrollable column that stacks the cost summary content
 * on top of the cost explorer section with its prompt section and chart.
 */
@Composable
private fun FullBodyPreview(promptSectionExpanded: Boolean = false) {
    AcmaTheme {
        // The column scrolls vertically so an expanded prompt section or a tall chart can overflow
        // the screen. Its children are separated by a PADDING_M gap.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorScheme().material.surface)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(PADDING_M)
        ) {
            CostSummaryContent(cards = mockSummaryCards())

            SectionBand {
                Text(
                    text = Strings.COST_EXPLORER_TITLE.localized(),
                    style = ACMATypography.headlineSmall.copy(fontWeight = FontWeight.SemiBold),
                    color = colorScheme().material.onSurface
                )
                // The two positional lambdas are no-op callbacks, so the prompt section is shown
                // but does nothing when used.
                CostExplorerPromptSection(
                    {},
                    {},
                    isPromptSectionExpanded = promptSectionExpanded
                )
                // timeOffset 0 and DAILY match the values used in mockChartData, so the subtitle
                // describes the same range as the bucket dates.
                CostExplorerChartContent(
                    chartData = mockChartData(),
                    granularity = CostGranularity.DAILY,
                    dimension = CostGroupDimension.SERVICE,
                    timeOffset = 0,
                    rangeSubtitle = CostExplorerUtils.formatRangeSubtitle(
                        CostGranularity.DAILY,
                        timeOffset = 0,
                    ),
                    onOpenDateRangeSheet = {},
                    dimensionDisplayName = CostGroupDimension.SERVICE.displayName.localized(),
                    metricDisplayName = CostMetric.UnblendedCost.displayName.localized(),
                    isChartExpanded = false,
                    onToggleExpand = {},
                    onOpenDimensionMetricSheet = {},
                    onVicoLayoutMetricsChange = {},
                )
            }
        }
    }
}

/**
 * The position of each name must match the column of its cost in every MOCK_DAILY_COSTS row,
 * because both lists are paired by index.
 */
private val MOCK_SERVICES = listOf(
    "Amazon SimpleDB", "Elastic Compute Cloud - Compute",
    "Redshift", "HealthLake", "Virtual Private Cloud", "Others"
)

/**
 * Each row holds one bucket's per-service costs, in MOCK_SERVICES order. The first row totals
 * 16+8+6+5+4+30 = 69.
 */
private val MOCK_DAILY_COSTS = listOf(
    listOf(16.0, 8.0, 6.0, 5.0, 4.0, 30.0),
    listOf(15.0, 9.0, 6.0, 5.0, 5.0, 29.0),
    listOf(11.0, 8.0, 7.0, 4.0, 4.0, 32.0),
    listOf(18.0, 9.0, 6.0, 5.0, 5.0, 27.0),
    listOf(20.0, 8.0, 7.0, 6.0, 5.0, 28.0),
    listOf(13.0, 5.0, 4.0, 3.0, 3.0, 17.0),
    listOf(17.0, 7.0, 5.0, 4.0, 4.0, 24.0)
)

internal fun mockChartData(): CostExplorerViewModel.ChartData {
    // Taking the bucket starts from the same utility the chart uses means the mock has as many
    // buckets as the real daily range.
    val bucketStarts = CostExplorerUtils.expectedBucketStarts(CostGranularity.DAILY, timeOffset = 0)
    val buckets = bucketStarts.mapIndexed { i, startDate ->
        val serviceCosts = MOCK_DAILY_COSTS[i % MOCK_DAILY_COSTS.size]
        // Each bucket starts and ends on the same date. totalCost is the row sum, so a bucket's
        // groups always add up to its total.
        ProcessedCostBucket(interval = CostDateInterval(startDate, startDate), totalCost = serviceCosts.sum(), groups = MOCK_SERVICES.mapIndexed { j, name -> ProcessedGroup(name, serviceCosts[j]) })
    }
    // Sums each service across all buckets and keeps MOCK_SERVICES order rather than sorting. With
    // seven buckets, the first service gets 16+15+11+18+20+13+17 = 110.
    val ranked = MOCK_SERVICES.mapIndexed { i, name -> ProcessedGroup(name, buckets.sumOf { it.groups[i].value }) }
    // The second argument is the set of every ranked index, here 0 through 5.
    return CostExplorerViewModel.ChartData(ProcessedCostData(buckets, ranked, "USD"), ranked.indices.toSet())
}

/**
 * Two fixed cards. changePercent is a signed whole number: -9 for the decrease on the first card
 * and 6 for the increase on the second.
 */
internal fun mockSummaryCards() = listOf(
    CostSummaryCard(
        title = "Month-to-date costs",
        dateRange = "July 1, 2026 - July 21, 2026 (UTC)",
        totalCost = 1480.10,
        currency = "USD",
        changePercent = -9,
        changeLabel = "Over last month"
    ),
    CostSummaryCard(
        title = "Forecasted month-end costs",
        dateRange = "July 2026 (UTC)",
        totalCost = 2365.06,
        currency = "USD",
        changePercent = 6,
        changeLabel = "Over last month"
    )
)
