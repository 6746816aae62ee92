/*
 * Renders one row of the value selection sheet from a CostFilterOption. On a tap, it adds or
 * removes that option's value in a shared MutableState set, so every reader of that state sees the
 * change.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostFilterOption
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.redesign.PickerRow
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAColors
import com.amazon.aws.console.mobile.multiplatform.lib.theme.OUTLINE_BUTTON_BORDER


/**
 * List item content for value selection sheet.
 */
internal class ValueSheetItemContent(
    private val items: List<CostFilterOption>,
    private val showId: (CostFilterOption) -> Boolean,
    private val selected: MutableState<Set<String>>,
    private val filtered: List<CostFilterOption>,
    private val colors: ACMAColors.ExtendedColorScheme
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        val option = items[index]
        PickerRow(
            option.value,
            option.label,
            option.value in selected.value,
            showId(option),
            null,
            {
                // Builds a new set instead of changing the old one, because assigning to
                // MutableState is what triggers recomposition; with {a}, tapping a gives {} and
                // tapping b gives {a, b}.
                selected.value = if (option.value in selected.value) {
                    selected.value - option.value
                } else {
                    selected.value + option.value
                }
            }
        )
        // The divider index is checked against filtered, not items; with two filtered options,
        // only row 0 gets a divider.
        if (index < filtered.lastIndex) {
            HorizontalDivider(thickness = OUTLINE_BUTTON_BORDER, color = colors.material.outlineVariant)
        }
    }
}
