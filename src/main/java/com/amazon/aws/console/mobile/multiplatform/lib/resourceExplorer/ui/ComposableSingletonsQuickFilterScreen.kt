/*
 * Composable pieces for the quick-filter screen: text labels for the clear-all, cancel and
 * add-filter actions, and icons for search, clearing search text, going back and removing a
 * filter. Each reads its text or content description from Strings.localized() and its color from
 * colorScheme().material while composing, so it follows the current locale and theme. None holds
 * state or calls another.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Close
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size

/**
 * No color is set, so the label takes the surrounding content color, while cancel and add-filter
 * force the primary color.
 */
@Composable
fun clearAllButton(scope: RowScope) {
    Text(
        text = Strings.QUICK_FILTER_CLEAR_ALL.localized(),
    )
}

@Composable
fun searchClearButton() {
    // Uses the same onSurfaceVariant tint as searchIcon, so both icons in a search field match.
    Icon(
        imageVector = Icons.Filled.Clear,
        contentDescription = Strings.SEARCH_CLEAR.localized(),
        tint = colorScheme().material.onSurfaceVariant,
    )
}

@Composable
fun cancelButton(scope: RowScope) {
    Text(
        text = Strings.CANCEL.localized(),
        color = colorScheme().material.primary,
    )
}

@Composable
fun backButtonIcon() {
    // The AutoMirrored variant flips the arrow in right-to-left layouts, so "back" still points
    // toward the layout's start.
    Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = Strings.BACK_BUTTON.localized(),
        tint = colorScheme().material.onSurface,
    )
}

@Composable
fun addFilterButton(scope: RowScope) {
    Text(
        text = Strings.QUICK_FILTER_ADD.localized(),
        color = colorScheme().material.primary,
    )
}

@Composable
fun searchIcon() {
    Icon(
        imageVector = Icons.Filled.Search,
        contentDescription = Strings.SEARCH.localized(),
        tint = colorScheme().material.onSurfaceVariant,
    )
}

@Composable
fun removeFilterIcon() {
    // The PADDING_M_L spacing token sets the icon size in place of the default. The tint and size
    // match removeFilterLabelIcon on the resources screen.
    Icon(
        imageVector = Icons.Filled.Close,
        contentDescription = Strings.QUICK_FILTER_REMOVE.localized(),
        modifier = Modifier.size(PADDING_M_L),
        tint = colorScheme().material.onSecondaryContainer,
    )
}
