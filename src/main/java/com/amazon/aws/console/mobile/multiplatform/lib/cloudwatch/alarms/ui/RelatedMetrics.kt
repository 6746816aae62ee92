package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BarChart
import androidx.compose.material3.CircularProgressIndicator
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
 * fillMaxWidth(1f) takes the full width of the list item, so the spinner sits centred horizontally
 * with PADDING_M around it.
 */
@Composable
private fun LazyItemScope.amazonOrangeProgressIndicator() = Box(
    modifier = Modifier
        .fillMaxWidth(1f)
        .padding(PADDING_M),
    contentAlignment = Alignment.Center,
) {
    CircularProgressIndicator(
        modifier = Modifier.size(PADDING_XL),
        color = colorScheme().amazonOrange,
    )
}

/**
 * The weight makes this header take the remaining width of the parent Row. The icon is decorative
 * and has no description, because the text labels the section.
 */
@Composable
private fun RowScope.relatedMetricsSection() = Row(
    modifier = Modifier.weight(FLOAT_XXS),
    horizontalArrangement = Arrangement.spacedBy(PADDING_M),
    verticalAlignment = Alignment.CenterVertically,
) {
    Icon(
        imageVector = Icons.Default.BarChart,
        contentDescription = null,
        modifier = Modifier.size(PADDING_XL),
        tint = colorScheme().material.onSurface,
    )
    Text(
        text = Strings.RELATED_METRICS.localized(),
        color = colorScheme().material.onSurface,
        style = ACMATypography.titleMedium,
    )
}

/**
 * The label only marks an action, so the caller handles paging when it is tapped.
 */
@Composable
private fun RowScope.loadMoreLabel() = Text(
    text = Strings.LOAD_MORE.localized(),
    color = colorScheme().material.primary,
    style = ACMATypography.labelLarge,
)

/**
 * This adds vertical spacing only between list items, with a height of PADDING_M.
 */
@Composable
private fun LazyItemScope.spacer() = Spacer(
    modifier = Modifier.height(PADDING_M),
)
