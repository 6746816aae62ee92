package com.amazon.aws.console.mobile.multiplatform.lib.components.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.NavigationPillItem
import com.amazon.aws.console.mobile.multiplatform.lib.theme.BILLING_BUTTON_HEIGHT
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_NONE
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_S
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XS
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XS_S
import com.amazon.aws.console.mobile.multiplatform.lib.theme.Platform
import com.amazon.aws.console.mobile.multiplatform.lib.theme.SINGLE_LINE
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.getACMATypography
import com.amazon.aws.console.mobile.multiplatform.lib.theme.getPlatform

/**
 * Kotlin form of ACMANavigationPillsKt.java (the Java file stays pending): a row of navigation
 * pills and the pills themselves, with iOS and Android looks chosen at composition time from the
 * theme's platform value. Each market becomes one pill whose click passes that market to
 * onMarketclick.
 */
@Composable
fun ACMANavigationPillsRow(
    markets: List<NavigationPillItem>,
    onMarketclick: (NavigationPillItem) -> Unit,
    testTag: String,
    modifier: Modifier = Modifier,
    isCarousel: Boolean = false,
) {
    val iosPlatform = isIosPlatform()
    // Fill the full width and scroll horizontally, so any number of pills fits, including none.
    var rowModifier = modifier.fillMaxWidth(1f).horizontalScroll(rememberScrollState(0))
    // Only iOS draws a background behind the row; its colour depends on the dark theme.
    if (iosPlatform) {
        rowModifier = if (isSystemInDarkTheme()) {
            rowModifier.background(colorScheme().billingRowBackgroundIOS, RectangleShape)
        } else {
            rowModifier.background(MaterialTheme.colorScheme.surfaceVariant, RectangleShape)
        }
    }
    // iOS has no padding. Android has vertical PADDING_S only, and the carousel and non-carousel
    // forms give the same insets.
    val rowPadding = if (iosPlatform) {
        PaddingValues(PADDING_NONE, PADDING_NONE, PADDING_NONE, PADDING_NONE)
    } else if (isCarousel) {
        PaddingValues(PADDING_NONE, PADDING_S, PADDING_NONE, PADDING_S)
    } else {
        PaddingValues(top = PADDING_S, bottom = PADDING_S)
    }
    Row(
        rowModifier.padding(rowPadding).semantics(mergeDescendants = false) { contentDescription = testTag },
        // Pill spacing is PADDING_M on iOS and PADDING_M_M elsewhere.
        horizontalArrangement = Arrangement.spacedBy(if (iosPlatform) PADDING_M else PADDING_M_M),
        verticalAlignment = Alignment.Top
    ) {
        for (market in markets) {
            ACMANavigationPillButton(market.title, { onMarketclick(market) }, market.testTag, isEnabled = market.isEnabled)
        }
    }
}

/**
 * A single pill button, BILLING_BUTTON_HEIGHT tall, tagged with testTag and announced as
 * "<title> button". Corner radius, container colour and text style switch on iOS; the content
 * colour is white in the dark theme, black on light iOS and the theme's border colour on light
 * Android.
 */
@Composable
fun ACMANavigationPillButton(
    title: String,
    onClick: () -> Unit,
    testTag: String,
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
) {
    val isDarkTheme = isSystemInDarkTheme()
    val iosPlatform = isIosPlatform()
    val cornerRadius = if (iosPlatform) PADDING_XS else PADDING_XS_S
    val containerColor = if (iosPlatform) colorScheme().billingButtonBackgroundIOS else MaterialTheme.colorScheme.surface
    val contentColor = if (isDarkTheme) {
        Color.White
    } else if (iosPlatform) {
        Color.Black
    } else {
        colorScheme().billingButtonBorder
    }
    Button(
        onClick,
        modifier.height(BILLING_BUTTON_HEIGHT).testTag(testTag)
            .semantics(mergeDescendants = false) {
                role = Role.Button
                contentDescription = "$title button"
            },
        enabled = isEnabled,
        shape = RoundedCornerShape(cornerRadius),
        colors = ButtonDefaults.buttonColors(containerColor = containerColor, contentColor = contentColor)
    ) {
        // Titles are limited to SINGLE_LINE lines.
        Text(
            title,
            maxLines = SINGLE_LINE,
            style = if (iosPlatform) getACMATypography().titleMediumSemiBold else getACMATypography().titleMedium
        )
    }
}

private fun isIosPlatform(): Boolean = getPlatform() == Platform.IOS
