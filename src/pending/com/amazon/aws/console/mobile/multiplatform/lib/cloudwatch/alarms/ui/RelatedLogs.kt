package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.EllipsesLoadingAnimation
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATypography
import com.amazon.aws.console.mobile.multiplatform.lib.theme.FLOAT_XXS
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XL
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XL_XXL
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XXL
import com.amazon.aws.console.mobile.multiplatform.lib.theme.Platform
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.platform
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings
import gm.h8_2
import gm.k8_2
import gm.m8_2
import gm.n8_2
import gm.w7_2
import gm.z7_2
import gm.z8_2

/**
 * This has the same fixed-size box as the loader in the query sheet, so the animation does not
 * resize the row.
 */
@Composable
private fun ellipsesLoadingRow() = Box(
    modifier = Modifier.size(PADDING_XXL),
    contentAlignment = Alignment.Center,
) {
    EllipsesLoadingAnimation()
}

/**
 * This uses the labelLarge style and the primary colour so it matches yesLabel as a pair of dialog
 * choices.
 */
@Composable
private fun RowScope.noLabel() = Text(
    text = Strings.NO.localized(),
    color = colorScheme().material.primary,
    style = ACMATypography.labelLarge,
)

@Composable
private fun RowScope.cancelLabel() = Text(
    text = Strings.CANCEL.localized(),
    style = ACMATypography.bodyMedium,
)

/**
 * iOS gets its own share glyph, and every other platform, including any added later, falls back to
 * the second icon.
 */
@Composable
private fun shareIcon() = Icon(
    imageVector = when (platform) {
        Platform.IOS -> k8_2.a()
        else -> z8_2.a()
    },
    modifier = Modifier.size(PADDING_L),
    contentDescription = Strings.SHARE.localized(),
    tint = colorScheme().material.onSurface,
)

@Composable
private fun voiceInputIcon() = Icon(
    imageVector = n8_2.a(),
    modifier = Modifier.size(PADDING_XL),
    contentDescription = Strings.VOICE_INPUT.localized(),
    tint = colorScheme().material.primary,
)

@Composable
private fun copyIcon() = Icon(
    imageVector = w7_2.a(),
    modifier = Modifier.size(PADDING_L),
    contentDescription = Strings.COPY_ICON.localized(),
    tint = colorScheme().material.onSurface,
)

@Composable
private fun selectLogGroupsIcon() = Icon(
    imageVector = z7_2.a(),
    modifier = Modifier.size(PADDING_XL),
    contentDescription = Strings.SELECT_LOG_GROUPS.localized(),
    tint = colorScheme().material.primary,
)

/**
 * Despite its name, this draws only an icon, not a Row. Its content description stands in for a
 * text label.
 */
@Composable
private fun savedQueriesRow() = Icon(
    imageVector = h8_2.a(),
    modifier = Modifier.size(PADDING_XL_XXL),
    contentDescription = Strings.SAVED_QUERIES.localized(),
    tint = colorScheme().material.primary,
)

@Composable
private fun RowScope.yesLabel() = Text(
    text = Strings.YES.localized(),
    color = colorScheme().material.primary,
    style = ACMATypography.labelLarge,
)

@Composable
private fun RowScope.viewInLogsInsightsLabel() = Text(
    text = Strings.VIEW_IN_LOGS_INSIGHTS.localized(),
    color = colorScheme().material.primary,
    style = ACMATypography.labelLarge,
)

/**
 * This matches cancelLabel except for the primary colour, so a styling change to one needs to be
 * checked against the other.
 */
@Composable
private fun RowScope.cancelText() = Text(
    text = Strings.CANCEL.localized(),
    color = colorScheme().material.primary,
    style = ACMATypography.bodyMedium,
)

/**
 * The weight makes this header take the row's leftover width, so anything placed after it in the
 * same Row keeps its own width. The icon has a null content description because the text already
 * names the section.
 */
@Composable
private fun RowScope.relatedLogsSection() = Row(
    modifier = Modifier.weight(FLOAT_XXS),
    horizontalArrangement = Arrangement.spacedBy(PADDING_M),
    verticalAlignment = Alignment.CenterVertically,
) {
    Icon(
        imageVector = m8_2.a(),
        contentDescription = null,
        modifier = Modifier.size(PADDING_XL),
        tint = colorScheme().material.onSurface,
    )
    Text(
        text = Strings.RELATED_LOGS.localized(),
        color = colorScheme().material.onSurface,
        style = ACMATypography.titleMedium,
    )
}
