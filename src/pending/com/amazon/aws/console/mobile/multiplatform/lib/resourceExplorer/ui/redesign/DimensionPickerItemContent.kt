/*
 * Renders one row of a dimension picker list. The id at the index, its display name, its selection
 * state and its count go to PickerRow, together with a remembered toggle that flips the id in the
 * shared selected set. A thin divider follows every row except the last one of filtered.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.redesign

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAColors
import com.amazon.aws.console.mobile.multiplatform.lib.theme.OUTLINE_BUTTON_BORDER

internal class DimensionPickerItemContent(
    private val items: List<String>,
    private val displayMap: Map<String, String>,
    private val dimension: DimensionType,
    private val counts: Map<String, Int?>,
    private val selectedDelegate: MutableState<Set<String>>,
    private val filtered: List<String>,
    private val colors: ACMAColors.ExtendedColorScheme,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        val id = items[index]
        // Ids missing from displayMap are shown by their raw id.
        val name = displayMap[id] ?: id
        val isSelected = selectedDelegate.value.contains(id)
        val showId = dimension.showId
        // Null both when the id has no entry and when its stored count is null.
        val count = counts[id]

        val handleClick =
            remember(selectedDelegate, id) {
                DimensionPickerSelectToggle(id, selectedDelegate)
            }
        PickerRow(
            id,
            name,
            isSelected,
            showId,
            count,
            handleClick,
        )

        // For example, filtered with four entries has lastIndex 3, so rows 0 to 2 get a divider.
        // An empty filtered gives -1, so no row gets one.
        if (index < filtered.lastIndex) {
            HorizontalDivider(
                thickness = OUTLINE_BUTTON_BORDER,
                color = colors.material.outlineVariant,
            )
        }
    }
}
