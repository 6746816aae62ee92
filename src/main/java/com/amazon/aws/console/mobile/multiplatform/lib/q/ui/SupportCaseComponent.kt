/*
 * Row-scoped building blocks for a support case: a bold submit label, two cancel labels styled
 * alike, and an edit action made of an icon, a spacer and a label. Each must be called inside a
 * Row and reads its text from Strings and its colours from colorScheme() when it composes. They
 * hold no state, so click handling and placement belong to the caller.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATypography
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XS
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings
import androidx.compose.ui.text.font.FontWeight

@Composable
internal fun RowScope.submitButton() {
    // No colour is given, so the text takes the content colour of its surroundings, and Bold
    // overrides the weight set by titleMedium.
    Text(
        text = Strings.SUBMIT.localized(),
        fontWeight = FontWeight.Bold,
        style = ACMATypography.titleMedium
    )
}

@Composable
internal fun RowScope.cancelButtonWithLabel() {
    // Uses the same style as cancelTextButton: labelLarge, primary and SemiBold.
    Text(
        text = Strings.CANCEL.localized(),
        style = ACMATypography.labelLarge,
        color = colorScheme().material.primary,
        fontWeight = FontWeight.SemiBold
    )
}

@Composable
internal fun RowScope.editSupportCase() {
    // A null contentDescription makes accessibility services skip the icon, leaving the label
    // beside it to name the action.
    Icon(
        imageVector = Icons.Outlined.Edit,
        contentDescription = null,
        modifier = Modifier.size(PADDING_M_L),
        tint = colorScheme().material.primary
    )
    // Keeps PADDING_XS of space between the icon and the label.
    Spacer(Modifier.width(PADDING_XS))
    Text(
        text = Strings.SUPPORT_CASE_EDIT.localized(),
        style = ACMATypography.labelLarge,
        color = colorScheme().material.primary,
        fontWeight = FontWeight.SemiBold
    )
}

@Composable
internal fun RowScope.cancelTextButton() {
    Text(
        text = Strings.CANCEL.localized(),
        style = ACMATypography.labelLarge,
        color = colorScheme().material.primary,
        fontWeight = FontWeight.SemiBold
    )
}
