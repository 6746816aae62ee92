/*
 * Shows a full-width status banner whose icon, colors and optional divider depend on its
 * MessageBannerType. MessageBanner wraps the content in a vertical slide animation driven by the
 * dismissible flag. MessageBannerContent lays out the icon, the text and the close button, and
 * getBannerColors and getBannerIcon map each type to its palette and icon. The close button only
 * calls onDismiss, so the caller owns the visibility state and must pass dismissible = false for
 * the banner to slide away.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.service.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.outlined.ErrorOutline
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.Warning
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import com.amazon.aws.console.mobile.multiplatform.lib.theme.DIVIDER
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XL
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings

/**
 * The title may be empty, in which case only the message is shown.
 */
@Composable
fun MessageBanner(
    title: String,
    message: String,
    type: MessageBannerType,
    dismissible: Boolean,
    onDismiss: () -> Unit,
) {
    // The offset lambdas receive the content height, so -it places the banner exactly its own
    // height above its slot. It slides down into view when dismissible becomes true and back up
    // when it becomes false.
    AnimatedVisibility(
        visible = dismissible,
        enter = slideInVertically(initialOffsetY = { -it }),
        exit = slideOutVertically(targetOffsetY = { -it })
    ) {
        MessageBannerContent(
            title = title,
            message = message,
            type = type,
            onDismiss = onDismiss
        )
    }
}

@Composable
private fun MessageBannerContent(
    title: String,
    message: String,
    type: MessageBannerType,
    onDismiss: () -> Unit,
) {
    // Colors are resolved once and shared by every child below, so the text, icons and divider of
    // one banner always come from the same type.
    val bannerColors = getBannerColors(type)

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(bannerColors.backgroundColor)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(PADDING_L),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The status icon has no content description, so screen readers skip it and read the
            // title and message instead.
            Icon(
                imageVector = getBannerIcon(type),
                contentDescription = null,
                modifier = Modifier.size(PADDING_XL),
                tint = bannerColors.iconTintColor
            )

            Spacer(modifier = Modifier.width(PADDING_L))

            // A weight of 1 gives the text column all the width left after the fixed-size icon,
            // spacers and close button, so long messages wrap instead of pushing the close button
            // off screen.
            Column(
                modifier = Modifier.weight(1f)
            ) {
                // An empty title emits no Text at all, so no blank heading takes space or is
                // announced. A non-empty title is marked as a heading for accessibility
                // navigation.
                if (title.isNotEmpty()) {
                    Text(
                        text = title,
                        modifier = Modifier.semantics { heading() },
                        color = bannerColors.contentColor,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }

                Text(
                    text = message,
                    color = bannerColors.contentColor,
                    style = MaterialTheme.typography.bodyMedium
                )
            }

            Spacer(modifier = Modifier.width(PADDING_L))

            // Clicking only forwards to onDismiss; nothing here hides the banner.
            IconButton(
                onClick = onDismiss,
                modifier = Modifier.size(PADDING_XL)
            ) {
                Icon(
                    imageVector = Icons.Outlined.Close,
                    contentDescription = Strings.CLOSE.localized(),
                    tint = bannerColors.closeIconColor
                )
            }
        }

        // An unspecified divider color means the banner has no divider
        if (bannerColors.dividerColor != Color.Unspecified) {
            HorizontalDivider(
                thickness = DIVIDER,
                color = bannerColors.dividerColor
            )
        }
    }
}

/**
 * Maps each type to its five colors. The when is exhaustive, so a new enum value fails to compile
 * until it gets a branch here and in getBannerIcon. Color.Unspecified marks "no divider", which is
 * what Success and Error use.
 */
@Composable
private fun getBannerColors(type: MessageBannerType): BannerColors {
    return when (type) {
        MessageBannerType.Success -> BannerColors(
            backgroundColor = colorScheme().success,
            contentColor = colorScheme().onSuccess,
            iconTintColor = colorScheme().onSuccess,
            closeIconColor = colorScheme().onSuccess,
            dividerColor = Color.Unspecified
        )

        MessageBannerType.Error -> BannerColors(
            backgroundColor = colorScheme().material.error,
            contentColor = colorScheme().material.onError,
            iconTintColor = colorScheme().material.onError,
            closeIconColor = colorScheme().material.onError,
            dividerColor = Color.Unspecified
        )

        // Warning is the only palette with a fixed background color rather than a theme color, and
        // its icon tint differs from its text color.
        MessageBannerType.Warning -> BannerColors(
            backgroundColor = Color.Yellow,
            contentColor = colorScheme().material.error,
            iconTintColor = colorScheme().onPrimaryFixed,
            closeIconColor = colorScheme().material.error,
            dividerColor = colorScheme().material.error
        )

        // The divider is drawn in the same color as the background, so it does not stand out from
        // the banner.
        MessageBannerType.Information -> BannerColors(
            backgroundColor = colorScheme().info,
            contentColor = colorScheme().onInfo,
            iconTintColor = colorScheme().onInfo,
            closeIconColor = colorScheme().onInfo,
            dividerColor = colorScheme().info
        )
    }
}

/**
 * Returns one outlined icon per type; it reads no theme, so it needs no composable context.
 */
private fun getBannerIcon(type: MessageBannerType): ImageVector {
    return when (type) {
        MessageBannerType.Success -> Icons.Outlined.CheckCircle
        MessageBannerType.Error -> Icons.Outlined.ErrorOutline
        MessageBannerType.Warning -> Icons.Outlined.Warning
        MessageBannerType.Information -> Icons.Outlined.Info
    }
}
