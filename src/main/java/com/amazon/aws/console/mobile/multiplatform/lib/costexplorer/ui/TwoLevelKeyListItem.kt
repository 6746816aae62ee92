/*
 * Renders one row of a lazy list of keys: the key text, a count of pending selections for that key
 * when it is nonzero, and a trailing arrow icon. Tapping the row reports the key through
 * onKeyDrilled. The row's key is looked up in items by index, while the choice to draw a divider
 * uses the size of keys.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.ui.text.font.FontWeight
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAColors
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATypography
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ICON_SIZE_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.OUTLINE_BUTTON_BORDER
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.WEIGHT_FILL

class TwoLevelKeyListItem(
  private val items: List<String>,
  private val pending: Map<String, Set<String>>,
  private val onKeyDrilled: (String) -> Unit,
  private val keys: List<String>,
  private val colors: ACMAColors.ExtendedColorScheme,
) {
  @Composable
  operator fun LazyItemScope.invoke(index: Int) {
    val key = items[index]
    // A key absent from pending counts as zero, so it gets the normal font weight and no count.
    val countForKey = (pending[key] ?: emptySet()).size
    // Remembered on onKeyDrilled and key, so the click lambda keeps its identity across
    // recompositions and is rebuilt only when either of them changes.
    val onClick = remember(onKeyDrilled, key) { { onKeyDrilled(key) } }
    Row(
      modifier =
        Modifier.fillMaxWidth()
          .clickable(role = Role.Button, onClick = onClick)
          .padding(horizontal = PADDING_L, vertical = PADDING_M),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // Keys with pending selections are emphasised with a heavier font weight.
      val keyStyle =
        if (countForKey > 0) {
          ACMATypography.bodyLarge.copy(fontWeight = FontWeight.SemiBold)
        } else {
          ACMATypography.bodyLarge
        }
      // The fill weight gives the key text the leftover width, which pushes the count and arrow to
      // the right edge.
      Text(
        text = key,
        modifier = Modifier.weight(WEIGHT_FILL, true),
        color = colors.material.onSurface,
        style = keyStyle,
      )
      if (countForKey > 0) {
        Text(
          text = countForKey.toString(),
          modifier = Modifier.padding(end = PADDING_M),
          color = colors.material.primary,
          style = ACMATypography.bodyMedium,
        )
      }
      // No content description is given because the arrow is decorative; the row's clickable with
      // Role.Button carries the action.
      Icon(
        imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
        contentDescription = null,
        modifier = Modifier.size(ICON_SIZE_M),
        tint = colors.material.onSurfaceVariant,
      )
    }
    // Draws a divider under every row except the last position of keys; with three keys, indexes 0
    // and 1 get one and index 2 does not.
    if (index < (keys.size - 1)) {
      HorizontalDivider(
        thickness = OUTLINE_BUTTON_BORDER,
        color = colors.material.outlineVariant,
      )
    }
  }
}
