/*
 * Renders one checkable row of a lazy list of values for the drilled-into key, and labels an empty
 * value by the filter type. The checked state comes from selected, and tapping the row toggles the
 * value through onToggle.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostTwoLevelFilter
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.redesign.PickerRow
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAColors
import com.amazon.aws.console.mobile.multiplatform.lib.theme.OUTLINE_BUTTON_BORDER
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings

class TwoLevelValueListItem(
  private val items: List<String>,
  private val selected: Set<String>,
  private val onToggle: (String) -> Unit,
  private val values: List<String>,
  private val colors: ACMAColors.ExtendedColorScheme,
  private val filter: CostTwoLevelFilter,
  private val drillKey: String,
) {
  @Composable
  operator fun LazyItemScope.invoke(index: Int) {
    val value = items[index]
    // Example: with TAG, drillKey "env" and value "", the label is the localized no-tag-key text
    // followed by "env"; the value "prod" stays "prod".
    val displayLabel = labelOf(filter, drillKey, value)
    val isChecked = selected.contains(value)
    // Remembered on onToggle and value, so the row keeps the same click object across
    // recompositions.
    val onClick = remember(onToggle, value) { TwoLevelValueToggle(onToggle, value) }
    PickerRow(
      value,
      displayLabel,
      isChecked,
      false,
      null,
      onClick,
    )
    // The divider is skipped at the last position of values.
    if (index < (values.size - 1)) {
      HorizontalDivider(
        thickness = OUTLINE_BUTTON_BORDER,
        color = colors.material.outlineVariant,
      )
    }
  }
}

/**
 * The label of a value of the drilled-into tag key or cost category: an empty value (resources
 * without that tag or category) reads "No tag key: <key>" / "No cost category: <category>".
 */
private fun labelOf(filter: CostTwoLevelFilter, drillKey: String, value: String): String {
    // A nonempty value is shown as it is; only the empty value gets a placeholder label.
    if (value.isNotEmpty()) return value
    return when (filter) {
        CostTwoLevelFilter.TAG -> Strings.COST_EXPLORER_NO_TAG_KEY.localized() + drillKey
        CostTwoLevelFilter.COST_CATEGORY -> Strings.COST_EXPLORER_NO_COST_CATEGORY.localized() + drillKey
    }
}
