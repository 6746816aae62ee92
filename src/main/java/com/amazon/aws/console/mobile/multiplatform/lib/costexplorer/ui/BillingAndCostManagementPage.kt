package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui.BillingAndCostManagementMoreButton
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui.BillingAndCostManagementScreen
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.viewModels.BillingAndCostManagementViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.viewmodel.CostExplorerViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.viewmodel.CostExplorerViewModel.CostErrorKind
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.viewmodel.CostExplorerViewModel.SectionState
import com.amazon.aws.console.mobile.multiplatform.lib.theme.AcmaTheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.LocalIsDarkModeOverride
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.WEIGHT_FILL
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.getACMATypography
import com.amazon.aws.console.mobile.multiplatform.lib.theme.isDarkModeEffective
import com.amazon.aws.console.mobile.multiplatform.lib.utils.KMPMessageBannerType
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings

/**
 * The Billing and Cost Management page (Kotlin form of the first commit's
 * BillingAndCostManagementPageKt.java and its PageContent lambdas): the billing screen under its
 * title and more button, then the cost summary, the cost management links and the cost chart, in a
 * pull-to-refresh column. When both cost sections failed, a full-page error replaces the column.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BillingAndCostManagementPage(
    billingAndCostManagementViewModel: BillingAndCostManagementViewModel,
    costVM: CostExplorerViewModel,
    onNavigate: (String) -> Unit,
    modifier: Modifier = Modifier,
    showBanner: (String, String, KMPMessageBannerType) -> Unit = { _, _, _ -> },
    onChartAction: () -> Unit = {},
    onChartSelection: (String) -> Unit = {},
    chartFlag: Boolean = false,
    onBillingAction: (() -> Unit)? = null,
) {
    val summaryState by costVM.summaryState.collectAsState()
    val chartState by costVM.chartState.collectAsState()
    val isRefreshing by costVM.isRefreshing.collectAsState()
    CostErrorBannerEffect(costVM, showBanner)
    val darkModeOverride by costVM.isDarkModeOverride.collectAsState()
    // Content that reads LocalIsDarkModeOverride sees the view model's current value.
    CompositionLocalProvider(LocalIsDarkModeOverride provides darkModeOverride) {
        AcmaTheme(darkTheme = isDarkModeEffective()) {
            PullToRefreshBox(isRefreshing = isRefreshing, onRefresh = { costVM.refresh() }, modifier = modifier.fillMaxSize()) {
                val summaryError = summaryState as? SectionState.Error
                val chartError = chartState as? SectionState.Error
                if (summaryError != null && chartError != null) {
                    // No connection in either section wins, then a timeout in either, else generic.
                    val kinds = listOf(summaryError.kind, chartError.kind)
                    val kind = when {
                        CostErrorKind.NO_CONNECTION in kinds -> CostErrorKind.NO_CONNECTION
                        CostErrorKind.TIMEOUT in kinds -> CostErrorKind.TIMEOUT
                        else -> CostErrorKind.GENERIC
                    }
                    CostFullPageError(kind)
                } else {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(colorScheme().material.surfaceDim)
                            .verticalScroll(rememberScrollState()),
                        verticalArrangement = Arrangement.spacedBy(PADDING_M),
                    ) {
                        SectionBand {
                            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                                Text(
                                    text = Strings.BILLING_AND_COST_MANAGEMENT_TITLE.localized(),
                                    modifier = Modifier.weight(WEIGHT_FILL).semantics { heading() },
                                    color = colorScheme().material.onSurface,
                                    style = getACMATypography().headlineMedium.copy(fontWeight = FontWeight.SemiBold),
                                )
                                BillingAndCostManagementMoreButton(billingAndCostManagementViewModel, onNavigate)
                            }
                            BillingAndCostManagementScreen(onNavigate, billingAndCostManagementViewModel, externalBillsClick = onBillingAction)
                        }
                        CostSummarySection(costVM)
                        CostManagementLinksSection(costVM, onNavigate)
                        CostExplorerChartSection(costVM, null, chartFlag, onChartAction, onChartSelection, onNavigate)
                    }
                }
            }
        }
    }
}
