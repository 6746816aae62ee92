/*
 * Lays out the terminal screen in a ConstraintLayout, with an optional title bar on top, a web
 * view, and a custom keyboard pinned to the bottom. The web view's top and bottom anchors follow
 * the same flags that decide whether the title bar and keyboard are composed. While isLoading is
 * set, a black overlay with a spinner covers the layout and the keyboard is switched off. The
 * caller owns the MutableState flags; this code reads them and writes showCustomKeyboard.
 */
package app.lorvolio

import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import com.amazon.aws.console.mobile.R
import app.rating.Navigator
import app.config.SessionConfig
import belnolin.ScreenConfig
import app.terminal.TerminalKeyboard

/**
 * The Ctrl and Alt flags are read both for the key display and again when each key is sent.
 */
@Composable
private fun LorvoLioScreenContent(
    viewModel: LorvoLioViewModel,
    controller: TerminalController,
    handler: ActionHandler,
    screenConfig: ScreenConfig,
    sessionConfig: SessionConfig,
    onNavigate: (ErrorPageType) -> Unit,
    callbacks: WebViewCallbacks,
    navigator: Navigator,
    showCustomKeyboard: MutableState<Boolean>,
    startTime: Long,
    isCtrlActive: MutableState<Boolean>,
    isAltActive: MutableState<Boolean>,
    isLoading: MutableState<Boolean>,
) {
    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        val (keyboard, webView, titleBar) = createRefs()
        // && binds before ||, so alwaysShowTitle alone shows the bar; with it false, showTitle
        // true and keyboard visible, the bar is hidden.
        if (screenConfig.showTitle && !showCustomKeyboard.value || screenConfig.alwaysShowTitle) {
            LorvoLioTitleBar(
                stringResource(R.string.lorvolio_title_bar),
                controller,
                handler,
                Modifier.constrainAs(titleBar) { top.linkTo(parent.top) },
            )
        }
        AndroidView(
            factory = { context -> WebView(context) },
            modifier = Modifier.fillMaxWidth().constrainAs(webView) {
                // Must match the condition above, so the web view links to titleBar only when the
                // bar is composed.
                if (screenConfig.showTitle && !showCustomKeyboard.value || screenConfig.alwaysShowTitle) {
                    top.linkTo(titleBar.bottom)
                } else {
                    top.linkTo(parent.top)
                }
                // Mirrors the keyboard check below, so the web view ends at the keyboard's top
                // only while the keyboard exists.
                if (showCustomKeyboard.value) {
                    bottom.linkTo(keyboard.top)
                } else {
                    bottom.linkTo(parent.bottom)
                }
            },
        )
        // Placed after the web view, so the full-size box draws over it and the title bar.
        if (isLoading.value) {
            // Writing false here means the keyboard check below skips the keyboard in this same
            // pass.
            showCustomKeyboard.value = false
            Box(
                modifier = Modifier.fillMaxSize().background(Color.Black, RectangleShape),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator()
            }
        }
        if (showCustomKeyboard.value) {
            TerminalKeyboard(
                isCtrlActive.value,
                isAltActive.value,
                { key -> controller.sendKey(key, isCtrlActive.value, isAltActive.value) },
                Modifier.testTag("cloud_shell_custom_keyboard_view").constrainAs(keyboard) {
                    bottom.linkTo(parent.bottom)
                },
            )
        }
    }
}
