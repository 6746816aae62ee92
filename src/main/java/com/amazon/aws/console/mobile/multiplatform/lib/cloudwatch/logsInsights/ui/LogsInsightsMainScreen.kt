package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.IosShare
import androidx.compose.material.icons.filled.Save
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATypography
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XL_XXL
import com.amazon.aws.console.mobile.multiplatform.lib.theme.Platform
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.platform
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings

/**
 * Tinted with onSurface and padded by PADDING_L, so it matches the share icon it sits beside.
 */
@Composable
fun copyIcon() {
    Icon(
        Icons.Filled.ContentCopy,
        Strings.COPY_ICON.localized(),
        Modifier.padding(PADDING_L),
        colorScheme().material.onSurface
    )
}

/**
 * The share glyph is chosen from the platform while composing, so each platform shows its own
 * share symbol.
 */
@Composable
fun shareIcon() {
    Icon(
        // iOS uses its own share glyph
        if (platform == Platform.IOS)
            Icons.Filled.IosShare
        else Icons.Filled.Share,
        Strings.SHARE.localized(),
        Modifier.padding(PADDING_L),
        colorScheme().material.onSurface
    )
}

/**
 * The rowScope parameter is never read, so the label gets no row-specific layout such as weight or
 * alignment.
 */
@Composable
fun queriesLabel(rowScope: RowScope) {
    Text(
        Strings.QUERIES.localized(),
        color = colorScheme().material.primary,
        style = ACMATypography.labelLarge
    )

}

/**
 * The arrow is auto-mirrored, so it flips to point right in right-to-left layouts; it has no
 * padding of its own.
 */
@Composable
fun backButton() {

    Icon(
        Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = Strings.BACK_BUTTON.localized(),
        tint = colorScheme().material.onSurfaceVariant,
    )
}

/**
 * Tinted with the primary colour, unlike the onSurface copy and share icons, and given the larger
 * PADDING_XL_XXL.
 */
@Composable
fun saveQueryAction() {
    Icon(
        Icons.Filled.Save,
        contentDescription = Strings.SAVE_QUERY.localized(),
        modifier = Modifier
            .padding(PADDING_XL_XXL),
        tint = colorScheme().material.primary
    )

}
