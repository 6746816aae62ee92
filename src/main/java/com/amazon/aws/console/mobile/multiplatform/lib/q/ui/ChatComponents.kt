/*
 * Small stateless composables that each emit one fixed piece of chat UI: icons, labels and two
 * markdown paragraphs. Each takes its text from Strings via localized() and its colours from
 * colorScheme().material when it composes. They share no state and need no call order, and callers
 * place them in their own layouts. The RowScope extensions can only be called inside a Row, where
 * their icon and text sit side by side.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Visibility
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAMarkdownColors
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAMarkdownTypography
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATypography
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.SIZE_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.SIZE_XS
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings
import com.mikepenz.markdown.m3.Markdown
import com.mikepenz.markdown.model.rememberMarkdownState
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.outlined.ContentCopy
import androidx.compose.material.icons.outlined.Warning

/**
 * No size modifier is set, so the info glyph keeps the Icon default size. It is tinted onSurface,
 * the same colour settingsLabel uses.
 */
@Composable
fun obnoDorSettingsInfoIcon() {
    Icon(
        imageVector = Icons.Filled.Info,
        contentDescription = Strings.AMAZON_Q_SETTINGS_INFO_ICON_CONTENT_DESCRIPTION.localized(),
        tint = colorScheme().material.onSurface
    )
}

@Composable
fun settingsLabel() {
    Text(
        text = Strings.SETTINGS.localized(),
        style = ACMATypography.bodyMedium.copy(
            color = colorScheme().material.onSurface
        )
    )
}

/**
 * The localized string goes through Markdown rather than Text, so markdown syntax in it is
 * rendered instead of shown literally.
 */
@Composable
fun welcomeDescriptionOne() {
    // rememberMarkdownState keeps the parsed state across recompositions. onSurface goes to
    // ACMAMarkdownColors, and primary goes to ACMAMarkdownTypography together with bodySmall.
    Markdown(
        rememberMarkdownState(Strings.AMAZON_Q_WELCOME_DESCRIPTION_1.localized()),
        ACMAMarkdownColors(colorScheme().material.onSurface),
        ACMAMarkdownTypography(
            ACMATypography.bodySmall,
            colorScheme().material.primary
        ),
        Modifier
    )
}

/**
 * The icon is shrunk to SIZE_XS and tinted primary, and the label sits PADDING_M after it in the
 * enclosing Row.
 */
@Composable
fun RowScope.viewJsonWithIcon() {
    Icon(
        imageVector = Icons.Outlined.Visibility,
        contentDescription = Strings.VIEW_JSON_ICON.localized(),
        modifier = Modifier.size(SIZE_XS),
        tint = colorScheme().material.primary
    )
    // No colour is passed, so this label uses the surrounding content colour rather than the
    // primary tint of the icon beside it.
    Text(text = Strings.VIEW_JSON.localized(), modifier = Modifier.padding(start = PADDING_M))
}

/**
 * The warning glyph is sized SIZE_M and tinted with the outline colour instead of onSurface.
 */
@Composable
fun warningIcon() {
    Icon(
        imageVector = Icons.Outlined.Warning,
        contentDescription = Strings.WARNING.localized(),
        modifier = Modifier.size(SIZE_M),
        tint = colorScheme().material.outline
    )
}

/**
 * Plain Text with the default style, showing the same string as askQuestion below.
 */
@Composable
fun askQuestionButton() {
    Text(text = Strings.ASK_QUESTION.localized())
}

@Composable
fun askQuestion() {
    Text(text = Strings.ASK_QUESTION.localized())
}

/**
 * Built exactly like welcomeDescriptionOne, except that it reads the second description string.
 */
@Composable
fun welcomeDescriptionTwo() {
    Markdown(
        rememberMarkdownState(Strings.AMAZON_Q_WELCOME_DESCRIPTION_2.localized()),
        ACMAMarkdownColors(colorScheme().material.onSurface),
        ACMAMarkdownTypography(
            ACMATypography.bodySmall,
            colorScheme().material.primary
        ),
        Modifier
    )
}

/**
 * Laid out like viewJsonWithIcon, with the copy glyph and the COPY_ARN strings.
 */
@Composable
fun RowScope.copyArnWithIcon() {
    Icon(
        imageVector = Icons.Outlined.ContentCopy,
        contentDescription = Strings.COPY_ARN_ICON.localized(),
        modifier = Modifier.size(SIZE_XS),
        tint = colorScheme().material.primary
    )
    Text(text = Strings.COPY_ARN.localized(), modifier = Modifier.padding(start = PADDING_M))
}

/**
 * Shows only the VIEW_JSON label, in primary at titleMedium, with no icon.
 */
@Composable
fun RowScope.viewJsonTitleMedium() {
    Text(
        text = Strings.VIEW_JSON.localized(),
        color = colorScheme().material.primary,
        style = ACMATypography.titleMedium
    )
}
