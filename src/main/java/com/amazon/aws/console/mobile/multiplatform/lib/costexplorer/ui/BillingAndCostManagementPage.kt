@file:JvmName("BillingAndCostManagementPageKt")

package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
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
import androidx.compose.ui.graphics.RectangleShape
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
 * The Billing and Cost Management page: the billing header band (title, "more" menu and the
 * billing screen's links), then the cost summary, the cost management links and the cost
 * explorer chart, all under one pull to refresh that reloads the costs.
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
    val refreshing by costVM.isRefreshing.collectAsState()
    CostErrorBannerEffect(costVM, showBanner)
    val darkModeOverride by costVM.isDarkModeOverride.collectAsState()
    // The dark-mode override is provided around the page, so content that reads
    // LocalIsDarkModeOverride sees the view model's current value.
    CompositionLocalProvider(LocalIsDarkModeOverride provides darkModeOverride) {
        AcmaTheme(darkTheme = isDarkModeEffective()) {
            PullToRefreshBox(
                isRefreshing = refreshing,
                onRefresh = { costVM.refresh() },
                modifier = modifier.fillMaxSize(),
            ) {
                val summaryError = summaryState as? SectionState.Error
                val chartError = chartState as? SectionState.Error
                // A full-page error is shown only when both sections failed; no connection wins
                // over timeout, anything else is generic.
                if (summaryError != null && chartError != null) {
                    val kind = when {
                        summaryError.kind == CostErrorKind.NO_CONNECTION || chartError.kind == CostErrorKind.NO_CONNECTION -> CostErrorKind.NO_CONNECTION
                        summaryError.kind == CostErrorKind.TIMEOUT || chartError.kind == CostErrorKind.TIMEOUT -> CostErrorKind.TIMEOUT
                        else -> CostErrorKind.GENERIC
                    }
                    CostFullPageError(kind)
                } else {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(colorScheme().material.surfaceDim, RectangleShape)
                            .verticalScroll(rememberScrollState())
                            .navigationBarsPadding(),
                        verticalArrangement = Arrangement.spacedBy(PADDING_M),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        SectionBand {
                            BillingAndCostManagementHeader(onNavigate, billingAndCostManagementViewModel, onBillingAction)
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

/**
 * The header band: a title row with the "more" button, followed by the billing screen content.
 */
@Composable
private fun BillingAndCostManagementHeader(
    onNavigate: (String) -> Unit,
    billingAndCostManagementViewModel: BillingAndCostManagementViewModel,
    onBillingAction: (() -> Unit)?,
) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // The title takes the remaining row width, leaving room for the more button, and is a
        // heading for accessibility services.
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
