/*
 * Renders one terminal toolbar key as a composable lambda that callers invoke like a function. A
 * key in the toolbar's special-key set becomes bold monospaced text whose colour depends on the
 * modifier flags held by the instance. Any other key is looked up in a fixed table of icons paired
 * with spoken descriptions. Both paths use the toolbar padding read at the start of each
 * invocation.
 */
package app.terminal

import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronLeft
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.ContentPaste
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.KeyboardHide
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.support.ArrowDownIcon
import app.ui.components.Icon
import app.ui.components.Text
import app.ui.theme.BedrockTypography
import app.util.isDarkTheme
import com.amazon.aws.console.mobile.model.CustomKey

// Content of a terminal toolbar key: a text label for special keys, an icon for the others.
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
public class KeyButtonContent(
    public val key: CustomKey,
    public val ctrlDown: Boolean,
    public val lockedWidth: Color,
    public val width: Color,
    public val altDown: Boolean,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val padding = TerminalKeyboard.getToolbarPadding()
        // The label is centred vertically through the row's scope object.
        val modifier = with(RowScopeInstance) { Modifier.align(Alignment.CenterVertically) }.padding(padding)
        if (TerminalKeyboard.getSpecialKeys().contains(key)) {
            Text(
                modifier = modifier,
                style = BedrockTypography.create(6, isDarkTheme()).monoSmall,
                text = key.getKeyTitle(),
                color = when (key) {
                    // Ctrl and Alt show lockedWidth while their own flag is set: with ctrlDown =
                    // true and altDown = false, Ctrl uses lockedWidth and Alt uses width.
                    CustomKey.CTRL -> if (ctrlDown) lockedWidth else width
                    CustomKey.ALT -> if (altDown) lockedWidth else width
                    else -> width
                },
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )
            // Returning here keeps a special key from also drawing an icon, even if it appears in
            // the table below.
            return
        }
        // A key that is neither special nor listed here yields null, so nothing is drawn for it.
        val pair: Pair<ImageVector, String>? = when (key) {
            CustomKey.ARROW_LEFT -> Pair(Icons.Filled.ChevronLeft, "move cursor left")
            CustomKey.ARROW_UP -> Pair(Icons.Filled.ExpandLess, "cursor up")
            CustomKey.ARROW_DOWN -> Pair(ArrowDownIcon.getIcon(), "move cursor down")
            CustomKey.ARROW_RIGHT -> Pair(Icons.Filled.ChevronRight, "move cursor right")
            CustomKey.KEYBOARD -> Pair(Icons.Filled.KeyboardHide, "hide keyboard")
            CustomKey.COPY -> Pair(Icons.Filled.ContentCopy, "copy")
            CustomKey.PASTE -> Pair(Icons.Filled.ContentPaste, "paste")
            else -> null
        }
        if (pair != null) {
            // The icon gets padding only, without the vertical-centre alignment the text label
            // uses.
            Icon(
                pair.first,
                pair.second,
                Modifier.padding(padding),
                width,
            )
        }
    }
}
