package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings
import app.util.fd
import gm.d6
import gm.u_2
import j1.g2
import j1.q

/**
 * The scope parameter is never read; only the localized label is drawn, so callers supply the
 * surrounding layout and click handling.
 */
@Composable
fun clearAllButton(scope: g2) {
    Text(
        text = Strings.QUICK_FILTER_CLEAR_ALL.localized(),
    )
}

@Composable
fun searchClearButton() {
    // Tinted with the same scheme color as searchIcon so the clear and search glyphs match inside
    // one field.
    Icon(
        imageVector = u_2.a(),
        contentDescription = Strings.SEARCH_CLEAR.localized(),
        tint = colorScheme().material.s,
    )
}

@Composable
fun cancelButton(scope: g2) {
    Text(
        text = Strings.CANCEL.localized(),
        color = colorScheme().material.a,
    )
}

@Composable
fun backButtonIcon() {
    // Unlike the search icons, tinted with material.q, the scheme color also used for snackbar
    // text.
    Icon(
        imageVector = fd.a(),
        contentDescription = Strings.BACK_BUTTON.localized(),
        tint = colorScheme().material.q,
    )
}

@Composable
fun addFilterButton(scope: g2) {
    Text(
        text = Strings.QUICK_FILTER_ADD.localized(),
        color = colorScheme().material.a,
    )
}

@Composable
fun searchIcon() {
    Icon(
        imageVector = d6.a(),
        contentDescription = Strings.SEARCH.localized(),
        tint = colorScheme().material.s,
    )
}

@Composable
fun removeFilterIcon() {
    // Sized by PADDING_M_L, the same value removeFilterLabelIcon uses, so both remove glyphs
    // render alike.
    Icon(
        imageVector = gm.v_2.a(),
        contentDescription = Strings.QUICK_FILTER_REMOVE.localized(),
        modifier = Modifier.q(PADDING_M_L),
        tint = colorScheme().material.i,
    )
}
