package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.redesign

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_S
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XS
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.getACMATypography
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings

/**
 * Entry header: "Resource Explorer (count)" and the tappable default-view name. While more
 * resources load a progress indicator stands in for the count; a capped count ("100+") is a link
 * that loads the next page.
 */
@Composable
fun RedesignedEntryHeader(
    viewName: String?,
    onViewLabelClick: () -> Unit,
    resourceCount: String,
    isResourceCountCapped: Boolean,
    showLoadingIndicator: Boolean,
    onTitleClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = colorScheme()
    val typography = getACMATypography()
    // A blank or missing view name shows the default-view placeholder.
    val displayName = viewName?.takeIf { it.isNotBlank() } ?: Strings.RESOURCE_EXPLORER_REDESIGN_DEFAULT_VIEW_FALLBACK.localized()
    Column(modifier = modifier.fillMaxWidth().padding(horizontal = PADDING_L, vertical = PADDING_S)) {
        Row(horizontalArrangement = Arrangement.spacedBy(PADDING_XS), verticalAlignment = Alignment.CenterVertically) {
            if (showLoadingIndicator) {
                Text(
                    text = Strings.RESOURCE_EXPLORER_TITLE.localized() + " (",
                    color = colors.material.onSurface,
                    fontWeight = FontWeight.SemiBold,
                    style = typography.titleLarge,
                )
                CircularProgressIndicator(
                    modifier = Modifier.size(PADDING_L),
                    color = colors.material.primary,
                    strokeWidth = PADDING_XS,
                )
                Text(
                    text = ")",
                    color = colors.material.onSurface,
                    fontWeight = FontWeight.SemiBold,
                    style = typography.titleLarge,
                )
            } else {
                val title = buildAnnotatedString {
                    append(Strings.RESOURCE_EXPLORER_TITLE.localized() + " (")
                    if (isResourceCountCapped) {
                        withLink(
                            LinkAnnotation.Clickable(
                                "count",
                                TextLinkStyles(SpanStyle(color = colors.material.primary, textDecoration = TextDecoration.None)),
                            ) { onTitleClick() }
                        ) {
                            append(resourceCount)
                        }
                    } else {
                        append(resourceCount)
                    }
                    append(")")
                }
                Text(
                    text = title,
                    color = colors.material.onSurface,
                    fontWeight = FontWeight.SemiBold,
                    style = typography.titleLarge,
                )
            }
        }
        Row(modifier = Modifier.padding(top = PADDING_XS), verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = Strings.RESOURCE_EXPLORER_REDESIGN_DEFAULT_VIEW_LABEL.localized() + " ",
                color = colors.material.onSurfaceVariant,
                style = typography.bodySmall,
            )
            Text(
                text = buildAnnotatedString {
                    withStyle(SpanStyle(color = colors.material.primary, textDecoration = TextDecoration.Underline)) {
                        append(displayName)
                    }
                },
                modifier = Modifier.clickable(onClick = onViewLabelClick),
                style = typography.bodySmall,
            )
        }
    }
}
