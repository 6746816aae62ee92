/*
 * Composable pieces for the resources screen: menu option labels, toolbar and placeholder icons, a
 * centered loading spinner for a lazy list, and a themed snackbar. Each reads text from
 * Strings.localized() and colors from colorScheme().material while composing. Only the snackbar
 * branches, picking its bottom padding from getPlatform(). They hold no state and do not call one
 * another.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_IOS_BOTTOM_NAV
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XL
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XXL
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XXXXXL
import com.amazon.aws.console.mobile.multiplatform.lib.theme.Platform
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ZERO
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.getPlatform
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings
import androidx.compose.material.icons.automirrored.filled.OpenInNew
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.outlined.Search
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Alignment
import androidx.compose.material.icons.filled.Close

/**
 * Menu option labels here set no color, so they take the content color of the menu they sit in.
 */
@Composable
fun supportedTypesOption() {
    Text(
        text = Strings.RESOURCE_EXPLORER_SUPPORTED_TYPES_OPTION.localized(),
    )
}

/**
 * placeholderIcon, blankStateIcon and noResultsIcon draw the same OpenInNew icon. A null
 * contentDescription marks it as decorative, so accessibility services skip it.
 */
@Composable
fun placeholderIcon() {
    Icon(
        imageVector = Icons.AutoMirrored.Filled.OpenInNew,
        contentDescription = null,
    )
}

@Composable
fun filterListIcon() {
    // Modifier order matters: the ZERO padding comes first and adds no space, then size fixes the
    // icon at the PADDING_XXL token.
    Icon(
        imageVector = Icons.Filled.FilterList,
        contentDescription = Strings.RESOURCE_EXPLORER_QUICK_FILTER.localized(),
        modifier = Modifier.padding(ZERO).size(PADDING_XXL),
        tint = colorScheme().material.primary,
    )
}

@Composable
fun viewOption() {
    Text(
        text = Strings.RESOURCE_EXPLORER_VIEW_OPTION.localized(),
    )
}

@Composable
fun moreOptionsButton() {
    Icon(
        imageVector = Icons.Filled.MoreVert,
        contentDescription = Strings.MORE_OPTIONS.localized(),
        tint = colorScheme().material.onSurface,
    )
}

@Composable
fun settingsOption() {
    Text(
        text = Strings.RESOURCE_EXPLORER_SETTING_OPTION.localized(),
    )
}

@Composable
fun blankStateIcon() {
    Icon(
        imageVector = Icons.AutoMirrored.Filled.OpenInNew,
        contentDescription = null,
    )
}

@Composable
fun loadingIndicatorItem(scope: LazyItemScope) {
    // fillMaxWidth(1.0f) makes the box span the whole list row, so Alignment.Center centers the
    // spinner horizontally. PADDING_L is then added inside that width on every side.
    Box(
        modifier = Modifier.fillMaxWidth(1.0f).padding(PADDING_L),
        contentAlignment = Alignment.Center,
    ) {
        // No progress value is passed, so the indicator spins without end. Its diameter is the
        // PADDING_XL token.
        CircularProgressIndicator(
            modifier = Modifier.size(PADDING_XL),
            color = colorScheme().material.primary,
        )
    }
}

@Composable
fun bottomNavSpacer(snackbarData: SnackbarData) {
    // Read on each composition. The only thing it decides is the snackbar's bottom padding.
    val platform = getPlatform()
    // Message and action come from the SnackbarData the host passes in. Bottom padding is
    // PADDING_IOS_BOTTOM_NAV when the platform is Platform.IOS and PADDING_XXXXXL for any other
    // value.
    Snackbar(
        snackbarData = snackbarData,
        // iOS needs extra room above its bottom navigation bar
        modifier = Modifier.padding(
            bottom = if (platform == Platform.IOS) PADDING_IOS_BOTTOM_NAV else PADDING_XXXXXL
        ),
        containerColor = colorScheme().material.surfaceContainerHigh,
        contentColor = colorScheme().material.onSurface,
        actionColor = colorScheme().material.primary,
    )
}

@Composable
fun removeFilterLabelIcon() {
    // Same icon, size and tint as removeFilterIcon on the quick-filter screen, but it reads
    // RESOURCE_EXPLORER_REMOVE_FILTER for its description.
    Icon(
        imageVector = Icons.Filled.Close,
        contentDescription = Strings.RESOURCE_EXPLORER_REMOVE_FILTER.localized(),
        modifier = Modifier.size(PADDING_M_L),
        tint = colorScheme().material.onSecondaryContainer,
    )
}

@Composable
fun resourceSearchIcon() {
    // Uses the outlined Search glyph with an onSurface tint, while the quick-filter searchIcon
    // uses the filled glyph with onSurfaceVariant.
    Icon(
        imageVector = Icons.Outlined.Search,
        contentDescription = Strings.SEARCH.localized(),
        tint = colorScheme().material.onSurface,
    )
}

@Composable
fun noResultsIcon() {
    Icon(
        imageVector = Icons.AutoMirrored.Filled.OpenInNew,
        contentDescription = null,
    )
}
