/*
 * Renders one row of the resource value list. The string at the given index becomes a picker row,
 * and whether it shows as selected comes from a read-only set. Taps go to the caller's toggle
 * callback, which owns the selection state.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.redesign.PickerRow
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAColors
import com.amazon.aws.console.mobile.multiplatform.lib.theme.OUTLINE_BUTTON_BORDER

/**
 * List item content for the resource value list.
 */
internal class ResourceValueItemContent(
    private val items: List<String>,
    private val selected: Set<String>,
    private val onToggle: (String) -> Unit,
    private val values: List<String>,
    private val colors: ACMAColors.ExtendedColorScheme
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // Throws IndexOutOfBoundsException if index is outside items.
        val value = items[index]
        PickerRow(
            value,
            value,
            value in selected,
            false,
            null,
            { onToggle(value) }
        )
        // The divider goes under every row except the last index of values; with three values,
        // rows 0 and 1 get one.
        if (index < values.lastIndex) {
            HorizontalDivider(thickness = OUTLINE_BUTTON_BORDER, color = colors.material.outlineVariant)
        }
    }
}
