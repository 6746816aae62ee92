/*
 * Shows the alarm's related resource in an expandable card: two columns of equal width with the
 * namespace and the dimensions, then a button that hands its tap to the caller. formatDimensions
 * flattens the dimensions map into one line, and ResourceColumn gives both columns the same
 * label-over-value layout. The card color follows the system theme, as in the related-logs card.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Link
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.ACMAExpandableRow
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATypography
import com.amazon.aws.console.mobile.multiplatform.lib.theme.FLOAT_XXS
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_S
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XL
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ZERO
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings

/**
 * Label of the view-resource button in the primary color, set against the button's onPrimary
 * container.
 */
@Composable
private fun RowScope.viewResourceLabel() = Text(
    text = Strings.VIEW_RESOURCE.localized(),
    color = colorScheme().material.primary,
    style = ACMATypography.labelLarge,
)

/**
 * Header: link icon and title, weighted to fill the free width of the header row.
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

/**
 * The alarm's namespace and dimensions in an expandable card, with a "view resource" button below
 * them.
 * The button does nothing while [onButtonClick] is null.
 */
@Composable
fun RelatedResources(
    relatedResources: RelatedResourcesData,
    expanded: Boolean = false,
    onExpandedChange: ((Boolean) -> Unit)? = null,
    onButtonClick: (() -> Unit)? = null,
) {
    // Dark theme uses surfaceContainerHigh and light theme uses background, the same choice the
    // related-logs card makes.
    val containerColor =
        if (isSystemInDarkTheme()) {
            colorScheme().material.surfaceContainerHigh
        } else {
            colorScheme().material.background
        }
    ACMAExpandableRow(
        header = { relatedResourceSection() },
        content = {
            Surface {
                Column(modifier = Modifier.fillMaxWidth()) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(PADDING_M),
                    ) {
                        // The two columns have equal weights, so each gets half the row whatever
                        // the lengths of the values; long values wrap within their half.
                        ResourceColumn(Strings.NAMESPACE.localized(), relatedResources.namespace, Modifier.weight(FLOAT_XXS))
                        ResourceColumn(Strings.DIMENSIONS.localized(), formatDimensions(relatedResources.dimensions), Modifier.weight(FLOAT_XXS))
                    }
                    // A Spacer with vertical padding adds that padding above and below, so the gap
                    // is twice PADDING_M.
                    Spacer(modifier = Modifier.padding(vertical = PADDING_M))
                    // Centered under the columns. The button container takes onPrimary, paired
                    // with the primary-colored label.
                    Button(
                        onClick = { onButtonClick?.invoke() },
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        colors = ButtonDefaults.buttonColors(containerColor = colorScheme().material.onPrimary),
                    ) {
                        viewResourceLabel()
                    }
                }
            }
        },
        isInitiallyExpanded = expanded,
        onExpandStateChanged = onExpandedChange,
        modifier = Modifier.padding(ZERO),
        colors = CardDefaults.cardColors(containerColor = containerColor),
    )
}

/** A semi-bold "label:" above its value, as in the alarm's detail rows. */
@Composable
private fun ResourceColumn(label: String, value: String, modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
        // The colon is added here, so labels are passed without one.
        Text(
            text = "$label:",
            modifier = Modifier.padding(bottom = PADDING_S),
            color = colorScheme().material.onSurface,
            style = ACMATypography.bodyMedium.copy(fontWeight = FontWeight.SemiBold),
        )
        Text(
            text = value,
            color = colorScheme().material.onSurfaceVariant,
            style = ACMATypography.bodyMedium,
        )
    }
}

/** "name: value" pairs joined by commas; no dimensions shows the localized "none". */
private fun formatDimensions(dimensions: Map<String, String>): String =
    if (dimensions.isEmpty()) {
        Strings.NONE.localized()
    } else {
        // Example: {InstanceId: i-1, Stage: prod} gives "InstanceId: i-1, Stage: prod", in the
        // map's own iteration order.
        dimensions.entries.joinToString(", ") { "${it.key}: ${it.value}" }
    }
