/*
 * Renders one row of a keyword picker. The token at the index is passed to PickerRow as both its
 * id and its label, with no id display and no count, plus a remembered toggle that adds or removes
 * the token in the shared selected set. A divider follows each row whose index is below the last
 * index of tokens.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.redesign

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAColors
import com.amazon.aws.console.mobile.multiplatform.lib.theme.OUTLINE_BUTTON_BORDER

internal class KeywordPickerItemContent(
    private val items: List<String>,
    private val selectedDelegate: MutableState<Set<String>>,
    private val tokens: List<String>,
    private val colors: ACMAColors.ExtendedColorScheme,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        val token = items[index]
        val isSelected = selectedDelegate.value.contains(token)
        val handleClick =
            remember(selectedDelegate, token) {
                // Remembered per token and state, so the same toggle object is reused across
                // recompositions of this row.
                KeywordPickerSelectToggle(token, selectedDelegate)
            }
        PickerRow(
            token,
            token,
            isSelected,
            false,
            null,
            handleClick,
        )

        if (index < tokens.lastIndex) {
            HorizontalDivider(
                thickness = OUTLINE_BUTTON_BORDER,
                color = colors.material.outlineVariant,
            )
        }
    }
}
