/*
 * Draws one row of a billing period picker. The row shows the period at the given index as a
 * full-width, single-line, clickable label, and a divider follows it. Tapping the row only passes
 * its period to onSelect. The row keeps no selection state, so the caller must update selected for
 * the bold weight to move to the new period.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.BillingPeriod
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.displayLabel
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.SINGLE_LINE
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.getACMATypography

@Composable
internal fun LazyItemScope.PeriodPickerItem(
    index: Int,
    items: List<BillingPeriod>,
    selected: BillingPeriod?,
    onSelect: (BillingPeriod) -> Unit,
) {
    // index must lie inside items, or this lookup throws.
    val period = items[index]
    val label = period.displayLabel()
    // The selected period gets a different font weight.
    val typography = getACMATypography().titleMedium.copy(
        fontWeight = if (period == selected) FontWeight.Bold else FontWeight.Normal,
    )
    // Every row uses the same onSurface color, so only the font weight marks the selected period.
    val textColor = colorScheme().material.onSurface

    Text(
        modifier = Modifier
            .fillMaxWidth(1f)
            .clickable { onSelect(period) }
            .padding(horizontal = PADDING_L, vertical = PADDING_M),
        text = label,
        color = textColor,
        maxLines = SINGLE_LINE,
        style = typography,
    )
    // The divider is drawn after every row, the last one included.
    HorizontalDivider(color = colorScheme().material.outlineVariant)
}
