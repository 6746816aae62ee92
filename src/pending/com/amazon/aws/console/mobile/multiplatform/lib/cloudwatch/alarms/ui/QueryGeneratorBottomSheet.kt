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
import androidx.compose.ui.text.font.FontStyle
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.EllipsesLoadingAnimation
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATypography
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_S
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XL_XXL
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XXL
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PLACEHOLDER_TEXT_ALPHA
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings
import gm.h8_2
import gm.n8_2

/**
 * The placeholder text is drawn in italic, since FontStyle(1) is the italic value, and its colour
 * is faded by PLACEHOLDER_TEXT_ALPHA so it reads as a hint rather than as a real query.
 */
@Composable
private fun generatedQueryPlaceholder() = Text(
    text = Strings.GENERATED_QUERY_PLACEHOLDER.localized(),
    style = ACMATypography.bodyMedium.copy(
        fontStyle = FontStyle(1),
    ),
    color = colorScheme().material.onSurfaceVariant.copy(
        alpha = PLACEHOLDER_TEXT_ALPHA,
    ),
)

/**
 * Centring the animation inside a fixed PADDING_XXL box keeps the slot the same size while the
 * dots animate, so nearby content does not shift.
 */
@Composable
private fun ellipsesLoading() = Box(
    modifier = Modifier.size(PADDING_XXL),
    contentAlignment = Alignment.Center,
) {
    EllipsesLoadingAnimation()
}

@Composable
private fun RowScope.useQueryLabel() = Text(
    text = Strings.USE_QUERY.localized(),
)

@Composable
private fun voiceInputIcon() = Icon(
    imageVector = n8_2.a(),
    contentDescription = Strings.VOICE_INPUT.localized(),
    tint = colorScheme().material.primary,
)

/**
 * The icon has no content description because the label beside it already names the section, and
 * screen readers would otherwise announce it twice.
 */
@Composable
private fun savedQueriesSection() = Row(
    horizontalArrangement = Arrangement.spacedBy(PADDING_S),
    verticalAlignment = Alignment.CenterVertically,
) {
    Icon(
        h8_2.a(),
        null,
        modifier = Modifier.size(PADDING_XL_XXL),
    )
    Text(
        text = Strings.SAVED_QUERIES.localized(),
        style = ACMATypography.bodyLarge,
    )
}

/**
 * This shows the same USE_QUERY string as useQueryLabel but without any styling, so the two can
 * diverge if one of them is restyled.
 */
@Composable
private fun RowScope.useQueryHint() = Text(
    text = Strings.USE_QUERY.localized(),
)
