@file:JvmName("TerminalKeyboard")

package app.terminal

import android.content.ClipboardManager
import android.content.Context
import android.util.Base64
import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronLeft
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.ContentPaste
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material.icons.filled.KeyboardHide
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.theme.ThemeColors
import app.util.isDarkTheme
import com.amazon.aws.console.mobile.model.CustomKey

val toolbarPadding = 12.dp

/** Keys in the toolbar drawn as a text label rather than an icon. */
val specialKeys: Set<CustomKey> = setOf(CustomKey.ESCAPE, CustomKey.TAB, CustomKey.HOME, CustomKey.END, CustomKey.CTRL, CustomKey.ALT)

/** The custom key row: one button per key of CUSTOM_KEY_LIST; a tap hands the key to [onKeyPress]. */
@Composable
fun KeyboardToolbar(ctrlActive: Boolean, altActive: Boolean, onKeyPress: (CustomKey) -> Unit, modifier: Modifier) {
    val dark = isDarkTheme(androidx.compose.runtime.currentComposer)
    // mint (the light background) is declared nowhere: frost stands for it
    val backgroundColor = if (dark) Color(ThemeColors.teal) else Color(ThemeColors.frost)
    // Pressed and active colours are the same in each theme, while the hover colour is the reverse.
    val pressedColor = if (dark) Color(ThemeColors.snow) else Color(ThemeColors.teal)
    val activeColor = if (dark) Color(ThemeColors.snow) else Color(ThemeColors.teal)
    val hoverColor = if (dark) Color(ThemeColors.teal) else Color(ThemeColors.snow)
    Box(modifier.fillMaxWidth().background(backgroundColor, RectangleShape)) {
        LazyRow {
            items(CustomKey.CUSTOM_KEY_LIST.size) { index ->
                val customKey = CustomKey.CUSTOM_KEY_LIST[index]
                // CTRL and ALT get the active colour while their flag is set; the background is the
                // inactive key colour, so inactive keys blend into the toolbar.
                val color = when (customKey) {
                    CustomKey.CTRL -> if (ctrlActive) activeColor else backgroundColor
                    CustomKey.ALT -> if (altActive) activeColor else backgroundColor
                    else -> backgroundColor
                }
                Surface(
                    Modifier.testTag("cloud_shell_key_" + customKey.name).clickable { onKeyPress(customKey) },
                    color = color,
                ) {
                    KeyButtonContent(customKey, ctrlActive, hoverColor, pressedColor, altActive)
                }
            }
        }
    }
}

/** A key's face: a text label for special keys, an icon for the others. */
@Composable
private fun KeyButtonContent(key: CustomKey, ctrlDown: Boolean, lockedColor: Color, color: Color, altDown: Boolean) {
    val modifier = Modifier.padding(toolbarPadding)
    if (specialKeys.contains(key)) {
        Text(
            text = key.keyTitle,
            modifier = modifier,
            color = when (key) {
                CustomKey.CTRL -> if (ctrlDown) lockedColor else color
                CustomKey.ALT -> if (altDown) lockedColor else color
                else -> color
            },
            fontFamily = FontFamily.Monospace,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
        return
    }
    val pair: Pair<ImageVector, String>? = when (key) {
        CustomKey.ARROW_LEFT -> Pair(Icons.Filled.ChevronLeft, "move cursor left")
        CustomKey.ARROW_UP -> Pair(Icons.Filled.ExpandLess, "cursor up")
        CustomKey.ARROW_DOWN -> Pair(Icons.Filled.ExpandMore, "move cursor down")
        CustomKey.ARROW_RIGHT -> Pair(Icons.Filled.ChevronRight, "move cursor right")
        CustomKey.KEYBOARD -> Pair(Icons.Filled.KeyboardHide, "hide keyboard")
        CustomKey.COPY -> Pair(Icons.Filled.ContentCopy, "copy")
        CustomKey.PASTE -> Pair(Icons.Filled.ContentPaste, "paste")
        else -> null
    }
    if (pair != null) {
        Icon(pair.first, pair.second, modifier, color)
    }
}

/**
 * Pastes the first clipboard item as text into whichever terminal the page contains. An empty
 * clipboard or non-text clip does nothing.
 */
fun pasteFromClipboard(webView: WebView) {
    val clipboardManager = webView.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clipData = clipboardManager.primaryClip ?: return
    val itemAt = clipData.getItemAt(0) ?: return
    val text = itemAt.text ?: return
    // The text is passed as Base64 so it can be embedded in the script safely
    val encoded = Base64.encodeToString(text.toString().toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
    // The page script tries the Guacamole input first, then the terminal ref, then the xterm
    // textarea, and finally falls back to insertText.
    val str = ("\n        (function(){\n            var bytes = Uint8Array.from(atob('"
        + encoded
        + "'), function(c){ return c.charCodeAt(0); });\n            var text = new TextDecoder().decode(bytes);\n            // Guacamole has no paste API; its ClipboardProxy listens for a paste event\n            // on the input, then forwards to the remote.\n            var guacInput = document.querySelector('input.GuacamoleInterface-module__eventElement');\n            if (guacInput) {\n                guacInput.focus();\n                var dt = new DataTransfer();\n                dt.setData('text/plain', text);\n                guacInput.dispatchEvent(new ClipboardEvent('paste', {\n                    clipboardData: dt, bubbles: true, cancelable: true\n                }));\n                return;\n            }\n            var ref = window.oneclickterm;\n            if (ref && ref.current && ref.current.terminal) {\n                ref.current.terminal.paste(text);\n                return;\n            }\n            var textarea = document.querySelector('.xterm-helper-textarea');\n            if (textarea) {\n                textarea.focus();\n                var xtermData = new DataTransfer();\n                xtermData.setData('text/plain', text);\n                textarea.dispatchEvent(new ClipboardEvent('paste', {\n                    clipboardData: xtermData, bubbles: true, cancelable: true\n                }));\n                return;\n            }\n            document.execCommand('insertText', false, text);\n        })()\n    ").trimIndent()
    webView.evaluateJavascript(str, null)
}
