package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.ui

import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.background
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.Modifier

/**
 * Maps the three flags to one screen state. Branch order sets precedence: not loaded wins over
 * everything, and FEED wins over NOTHING when both flags are true. DIALOG is shown only when the
 * state is loaded and neither flag is set.
 */
fun feedDisclosureContent(
    isLoaded: Boolean,
    isFeedShown: Boolean,
    isNothingShown: Boolean
): FeedDisclosureContent =
    when {
        !isLoaded -> FeedDisclosureContent.INITIALIZING
        isFeedShown -> FeedDisclosureContent.FEED
        isNothingShown -> FeedDisclosureContent.NOTHING
        else -> FeedDisclosureContent.DIALOG
    }

/**
 * Composable that shows either a feed-disclosure AlertDialog or the feed content,
 * depending on the given state.
 *
 * @param isLoaded false while the state is still initializing; nothing is shown then.
 * @param isFeedShown true when the feed should be displayed.
 * @param isNothingShown true when nothing should be shown.
 * @param onEnable called when the user chooses to enable the feed from the dialog.
 * @param onDialogDismissed called when the user taps "Not Now" in the dialog.
 * @param onFeedNotNow called once when the gate resolves to showing nothing.
 * @param onDialogShown called once when the feed-disclosure dialog appears.
 * @param feedContent the actual feed content.
 */
@Composable
fun FeedDisclosureGate(
    isLoaded: Boolean,
    isFeedShown: Boolean,
    isNothingShown: Boolean,
    onEnable: () -> Unit,
    onDialogDismissed: () -> Unit,
    onFeedNotNow: () -> Unit,
    onDialogShown: () -> Unit,
    feedContent: @Composable () -> Unit
) {
    // INITIALIZING emits no UI and calls no callback, so no notification fires before loading
    // finishes.
    when (feedDisclosureContent(isLoaded, isFeedShown, isNothingShown)) {
        FeedDisclosureContent.INITIALIZING -> {
            // Nothing is shown until the state is loaded.
        }
        FeedDisclosureContent.NOTHING -> {
            // Keyed on Unit, so onFeedNotNow runs once each time this branch enters the
            // composition, not on every recomposition. If the state leaves NOTHING and later
            // returns, it runs again.
            LaunchedEffect(Unit) {
                onFeedNotNow()
            }
        }
        // The lambda wrapper creates a new function instance on every recomposition. Passing
        // onEnable directly would behave the same.
        FeedDisclosureContent.DIALOG -> FeedDisclosureDialog(
            onShown = onDialogShown,
            onEnable = { onEnable() },
            onNotNow = onDialogDismissed
        )
        FeedDisclosureContent.FEED -> feedContent()
    }
}

@Composable
private fun FeedDisclosureDialog(
    onShown: () -> Unit,
    onEnable: () -> Unit,
    onNotNow: () -> Unit
) {
    // Notify once when the dialog enters the composition.
    LaunchedEffect(Unit) {
        // Re-entering the DIALOG state restarts this effect, so onShown can fire more than once
        // per gate.
        onShown()
    }
    val colors = colorScheme().material

    // Fill the screen with the background color behind the dialog.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.background)
    )

    // The empty onDismissRequest keeps back presses and outside taps from closing the dialog. It
    // leaves the screen only through the two buttons.
    AlertDialog(
        onDismissRequest = { /* must choose enable or not-now */ },
        confirmButton = {
            TextButton(onClick = onEnable) {
                Text(
                    text = Strings.FEED_DISCLOSURE_ENABLE.localized(),
                    color = colors.primary
                )
            }
        },
        dismissButton = {
            TextButton(onClick = onNotNow) {
                Text(
                    text = Strings.FEED_DISCLOSURE_NOT_NOW.localized(),
                    color = colors.primary
                )
            }
        },
        title = {
            Text(
                text = Strings.FEED_DISCLOSURE_TITLE.localized(),
                color = colors.onSurface
            )
        },
        text = {
            Text(
                text = Strings.FEED_DISCLOSURE_MESSAGE.localized(),
                color = colors.onSurfaceVariant
            )
        },
        containerColor = colors.surface
    )
}
