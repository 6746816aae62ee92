package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Link
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATypography
import com.amazon.aws.console.mobile.multiplatform.lib.theme.FLOAT_XXS
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XL
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings

/**
 * The primary colour and labelLarge style match the other action labels across the alarm screens.
 */
@Composable
private fun RowScope.viewResourceLabel() = Text(
    text = Strings.VIEW_RESOURCE.localized(),
    color = colorScheme().material.primary,
    style = ACMATypography.labelLarge,
)

/**
 * The weight makes the header fill the width not used by sibling actions such as
 * viewResourceLabel. The icon's description is null because the text already names the section.
 */
@Composable
private fun RowScope.relatedResourceSection() = Row(
    modifier = Modifier.weight(FLOAT_XXS),
    horizontalArrangement = Arrangement.spacedBy(PADDING_M),
    verticalAlignment = Alignment.CenterVertically,
) {
    Icon(
        imageVector = Icons.Default.Link,
        contentDescription = null,
        modifier = Modifier.size(PADDING_XL),
        tint = colorScheme().material.onSurface,
    )
    Text(
        text = Strings.RELATED_RESOURCE.localized(),
        color = colorScheme().material.onSurface,
        style = ACMATypography.titleMedium,
    )
}
