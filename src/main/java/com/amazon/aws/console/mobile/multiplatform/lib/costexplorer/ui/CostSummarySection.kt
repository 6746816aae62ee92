/*
 * Renders the cost summary section from the view model's summary state. CostSummarySection asks
 * the view model to load the summary when it enters composition, then collects summaryState and
 * shows a shimmer, an error card or the list of cards, each inside SectionBand. CostSummaryContent
 * stacks one CostSummaryCardView per CostSummaryCard under the section title. Each card shows a
 * title and subtitle, a divider, then the formatted amount on the left and, when present, a
 * percent change on the right whose arrow and color follow its sign.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDownward
import androidx.compose.material.icons.filled.ArrowUpward
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostSummaryCard
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.util.CostExplorerUtils
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.viewmodel.CostExplorerViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.viewmodel.CostExplorerViewModel.SectionState
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATypography
import com.amazon.aws.console.mobile.multiplatform.lib.theme.DIVIDER
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ICON_SIZE_S
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_S
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XS
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings
import kotlin.math.abs

@Composable
private fun CostSummaryCardView(card: CostSummaryCard) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.Start,
    ) {
        // Header: title/subtitle
        Text(
            text = card.title,
            style = ACMATypography.titleMedium,
            color = colorScheme().material.onSurface,
        )
        Text(
            text = card.subtitle,
            style = ACMATypography.bodySmall,
            color = colorScheme().material.onSurfaceVariant,
        )

        HorizontalDivider(modifier = Modifier.padding(vertical = PADDING_S), thickness = DIVIDER)

        // Body: amount + percent change
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null amount shows the localized no-value text instead of a formatted figure;
            // otherwise the amount is turned into a Double and formatted with the card's unit.
            Text(
                text =
                card.amount?.let { CostExplorerUtils.formatCurrency(it.toDouble(), card.unit) }
                    ?: Strings.COST_SUMMARY_NO_VALUE.localized(),
                style = ACMATypography.headlineSmall,
                color = colorScheme().material.onSurface,
            )

            // No percent view is drawn when percentChange is null; the value is converted to Int
            // first, so the arrow and color in PercentChange follow that converted number.
            card.percentChange?.let { PercentChange(it.toInt(), card.changeDescription) }
        }
    }
}

@Composable
fun CostSummaryContent(data: List<CostSummaryCard>) {
    SectionBand {
        SectionTitle(Strings.COST_SUMMARY_TITLE.localized())
        // An empty list still draws the section title with no cards below it.
        data.forEachIndexed { index, card ->
            if (index > 0) Spacer(Modifier.height(PADDING_L))
            CostSummaryCardView(card)
        }
    }
}

@Composable
fun CostSummarySection(viewModel: CostExplorerViewModel) {
    // Keyed on Unit, the load starts once when this section enters composition and is not
    // restarted by recompositions caused by new state.
    LaunchedEffect(Unit) { viewModel.loadSummary() }
    val state by viewModel.summaryState.collectAsState()

    // Binding state to s lets the Success branch smart-cast and read s.data.
    when (val s = state) {
        is SectionState.Loading -> SectionBand { SummaryShimmer() }
        is SectionState.Error -> SectionBand { SummaryWithError() }
        is SectionState.Success -> CostSummaryContent(s.data)
    }
}

@Composable
private fun PercentChange(percent: Int, description: String) {
    // The sign alone picks the case: above zero counts as an increase, below zero as a decrease,
    // and exactly zero is neither.
    val isIncrease = percent > 0
    val isDecrease = percent < 0
    // An increase takes the error color and a decrease the success color; zero falls back to the
    // plain onSurface color.
    val color = when {
        isIncrease -> colorScheme().material.error
        isDecrease -> colorScheme().success
        else -> colorScheme().material.onSurface
    }

    // End alignment keeps the percent row and its description flush right, across from the amount.
    Column(horizontalAlignment = Alignment.End) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(PADDING_XS),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Zero gets no arrow, only the number in the neutral color.
            if (isIncrease || isDecrease) {
                Icon(
                    imageVector = if (isIncrease) Icons.Filled.ArrowUpward else Icons.Filled.ArrowDownward,
                    contentDescription = if (isIncrease) Strings.INCREASED.localized() else Strings.DECREASED.localized(),
                    modifier = Modifier.size(ICON_SIZE_S),
                    tint = color,
                )
            }
            // The sign is dropped because the arrow already shows direction, e.g. -12 displays as
            // "12%" next to a down arrow in the success color.
            Text(
                text = "${abs(percent)}%".trim(),
                style = ACMATypography.titleMedium,
                color = color,
            )
        }
        Text(
            text = description,
            style = ACMATypography.labelSmall,
            color = colorScheme().material.onSurfaceVariant,
        )
    }
}

/** The summary band while loading: the section title over the summary shimmer. */
@Composable
private fun SummaryShimmer() {
    SectionTitle(Strings.COST_SUMMARY_TITLE.localized())
    CostSummaryShimmer()
}

/** The summary band when loading failed: the section title over the summary error card. */
@Composable
private fun SummaryWithError() {
    SectionTitle(Strings.COST_SUMMARY_TITLE.localized())
    CostErrorCard(
        CostErrorSection.SUMMARY,
        Strings.COST_SUMMARY_ERROR_TITLE.localized(),
        Strings.COST_EXPLORER_ERROR_SUBTITLE.localized(),
    )
}
