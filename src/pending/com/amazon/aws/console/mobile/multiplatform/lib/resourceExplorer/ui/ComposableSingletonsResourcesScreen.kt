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
import app.util.id
import gm.y5_2
import gm.y8_2
import j1.f
import j1.q
import app.lazy.layout.b_2

@Composable
fun supportedTypesOption() {
    Text(
        text = Strings.RESOURCE_EXPLORER_SUPPORTED_TYPES_OPTION.localized(),
    )
}

@Composable
fun placeholderIcon() {
    // A null contentDescription keeps this icon out of accessibility services; it only decorates
    // nearby text.
    Icon(
        imageVector = id.b(),
        contentDescription = null,
    )
}

@Composable
fun filterListIcon() {
    Icon(
        imageVector = Icons.Filled.FilterList,
        contentDescription = Strings.RESOURCE_EXPLORER_QUICK_FILTER.localized(),
        modifier = Modifier.padding(ZERO).q(PADDING_XXL),
        tint = colorScheme().material.a,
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
        imageVector = y5_2.c(),
        contentDescription = Strings.MORE_OPTIONS.localized(),
        tint = colorScheme().material.q,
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
        imageVector = id.b(),
        contentDescription = null,
    )
}

@Composable
fun loadingIndicatorItem(scope: b_2) {
    // Fills the full available width so contentAlignment can center the spinner horizontally
    // within the list item.
    Box(
        modifier = Modifier.f(1.0f).padding(PADDING_L),
        contentAlignment = g3.c.C,
    ) {
        CircularProgressIndicator(
            modifier = Modifier.q(PADDING_XL),
            color = colorScheme().material.a,
        )
    }
}

@Composable
fun bottomNavSpacer(snackbarData: SnackbarData) {
    // Read at composition time; the choice of bottom padding depends only on this value.
    val platform = getPlatform()
    Snackbar(
        snackbarData = snackbarData,
        // iOS needs extra room above its bottom navigation bar
        modifier = Modifier.padding(
            bottom = if (platform == Platform.IOS) PADDING_IOS_BOTTOM_NAV else PADDING_XXXXXL
        ),
        containerColor = colorScheme().material.F,
        contentColor = colorScheme().material.q,
        actionColor = colorScheme().material.a,
    )
}

@Composable
fun removeFilterLabelIcon() {
    Icon(
        imageVector = gm.v_2.a(),
        contentDescription = Strings.RESOURCE_EXPLORER_REMOVE_FILTER.localized(),
        modifier = Modifier.q(PADDING_M_L),
        tint = colorScheme().material.i,
    )
}

@Composable
fun resourceSearchIcon() {
    // Tinted with material.q rather than the material.s used by searchIcon on the quick filter
    // screen.
    Icon(
        imageVector = y8_2.a(),
        contentDescription = Strings.SEARCH.localized(),
        tint = colorScheme().material.q,
    )
}

@Composable
fun noResultsIcon() {
    Icon(
        imageVector = id.b(),
        contentDescription = null,
    )
}
