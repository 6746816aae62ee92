package com.amazon.aws.console.mobile.multiplatform.lib.components.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp
import app.list.ListItem
import com.amazon.aws.console.mobile.miroza_aws.components.HeaderComponent
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_NONE
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import miroza.ext.ChartEventListener

/**
 * Lays out list items side by
 * side in one full-width row, with no background of its own beyond the theme colour. The modifier
 * passed in is applied to each item, not to the row itself; the padding is applied to start and
 * end only.
 */
@Composable
fun RowContainerUI(
    items: List<ListItem>,
    onClick: ChartEventListener,
    modifier: Modifier = Modifier,
    horizontalSpacing: Dp = PADDING_NONE,
    horizontalPadding: Dp = PADDING_NONE,
) {
    Row(
        Modifier.fillMaxWidth(1f).background(colorScheme().material.background, RectangleShape)
            .padding(start = horizontalPadding, end = horizontalPadding),
        horizontalArrangement = Arrangement.spacedBy(horizontalSpacing),
        verticalAlignment = Alignment.Top
    ) {
        for (item in items) {
            // Hidden items take no slot in the row, so the visible items share the full width
            // among themselves.
            if (!item.isHidden) {
                // Header components take a larger share of the row: with weights 1 and 10, one
                // header beside two plain items gets 10/12 of the width.
                Box(Modifier.weight(if (item is HeaderComponent) 10f else 1f, true), contentAlignment = Alignment.TopStart) {
                    ComponentUI(item, onClick, modifier)
                }
            }
        }
    }
}
