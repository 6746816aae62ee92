/*
 * Renders the charge row at a given index: it looks up that item and hands it, with the shared row
 * state, to ChargeRowItem.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.ChargeLineItem

@Composable
internal fun LazyItemScope.ChargeListItemContent(
    index: Int,
    items: List<ChargeLineItem>,
    currencyCode: String,
    onRowClick: (ChargeLineItem) -> Unit,
    breakdowns: Map<ChargeLineItem, HierarchicalChargeGroup?>,
    subtitleProvider: (ChargeLineItem) -> String?,
    renderedRows: List<ChargeRow>,
) {
    val item = items[index]
    // The arguments are passed by position, so their order must match ChargeRowItem's parameters;
    // index and item come last here.
    ChargeRowItem(
        currencyCode,
        onRowClick,
        breakdowns,
        subtitleProvider,
        renderedRows,
        index,
        item,
    )
}
