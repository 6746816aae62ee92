/*
 * Provides the terminal's keyboard support: a composable toolbar row of custom keys, a remembered
 * Compose state for whether the soft keyboard is open, and a helper that pastes clipboard text
 * into the terminal page. KeyboardToolbar picks theme colors and passes them, with the arrow flags
 * and key handler, to CustomKeyRowContent, which builds one CustomKeyButtonContent item per key.
 * The paste helper is also called from the action mode's Paste item.
 */
package app.terminal;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.amazon.aws.console.mobile.model.CustomKey;
import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.KeyboardToolbarRecomposeBlock;

import app.lazy.ToolbarContentAction;

import app.ui.lambdas.ColorScheme;

import app.ui.theme.ThemeColors;

import app.ui4.ViewDisposableAction;

import app.util.ColorSchemeKt;
import app.util.ResourceKeys;

import d1.BackgroundKt;

import f4.ComposeNodeInfo;
import f4.ComposeUiNodeConstants;
import f4.ComposeUiNodeFactory;

import g3.Alignment;
import g3.ComposedModifierKt;
import g3.Modifier;

import gt.StringsKt;
import gt.TextCharsets;

import j1.BoxKt;
import j1.SizeKt;

import js.ArrayUtils;

import n3.ColorConstants;

import r2.ComposerEmpty;
import r2.ComposerEmpty2;
import r2.ComposerImpl;
import r2.ComposerKt;
import r2.Composer;
import r2.MutableBooleanState;
import r2.ScopeUpdateScope;

import xs.Function1;

import z2.ComposerSlot;

import java.util.Set;

public abstract class TerminalKeyboard {
    public static final float toolbarPadding = 12;
    public static final Set<CustomKey> specialKeys = ArrayUtils.setOf(new CustomKey[]{CustomKey.ESCAPE, CustomKey.TAB, CustomKey.HOME, CustomKey.END, CustomKey.CTRL, CustomKey.ALT});

    /**
     * Emits a full-width box with the toolbar background holding a lazy row of key buttons; as a
     * restart group, Compose can re-run just this function with the same arguments.
     */
    public static final void KeyboardToolbar(boolean arrowDownActive, boolean arrowRightActive, Function1 onKeyPress, Modifier modifier, Composer composer, int i) {
        long backgroundColor;
        onKeyPress.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-119472935);
        // Change bits per parameter are or-ed onto the incoming flags: 4 or 2 for arrowDownActive,
        // 32 or 16 for arrowRightActive, 256 or 128 for the handler, 2048 or 1024 for the
        // modifier.
        int i2 = (composerImpl.changedBoolean(arrowDownActive) ? 4 : 2) | i;
        int i3 = i2 | (composerImpl.changedBoolean(arrowRightActive) ? 32 : 16);
        int i4 = i3 | (composerImpl.changedInstance(onKeyPress) ? 256 : 128);
        int i5 = i4 | (composerImpl.changed(modifier) ? 2048 : 1024);
        // The body is skipped only when the flags masked with 1171 equal 1170. Example: 2 + 16 +
        // 128 + 1024 = 1170, every parameter unchanged with bit 1 clear, so the whole toolbar is
        // skipped.
        if (composerImpl.shouldExecute(i5 & 1, (i5 & 1171) != 1170)) {
            // Dark theme uses a teal background with snow for pressed and active and teal for
            // hover; light theme uses mint with teal for pressed and active and snow for hover.
            if (ColorSchemeKt.isDark(composerImpl)) {
                backgroundColor = ThemeColors.teal;
            } else {
                backgroundColor = ThemeColors.mint;
            }
            long pressedColor = ColorSchemeKt.isDark(composerImpl) ? ThemeColors.snow : ThemeColors.teal;
            long activeColor = ColorSchemeKt.isDark(composerImpl) ? ThemeColors.snow : ThemeColors.teal;
            long hoverColor = ColorSchemeKt.isDark(composerImpl) ? ThemeColors.teal : ThemeColors.snow;
            Modifier background2 = BackgroundKt.background(SizeKt.fillMaxWidth(modifier, 1.0F), backgroundColor, ColorConstants.rectangle);
            ColorScheme boxMeasurePolicy = BoxKt.boxMeasurePolicy(Alignment.topStart, false);
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            ComposerSlot slot = composerImpl.currentCompositionLocalMap();
            Modifier composedModifier = ComposedModifierKt.materialize(background2, composerImpl);
            ComposeNodeInfo.companion.getClass();
            ComposeUiNodeFactory factory = ComposeUiNodeConstants.nodeFactory;
            composerImpl.startReusableNode();
            // A new layout node is created only while inserting; on recomposition the existing
            // node is reused and the setters below re-apply its properties.
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposerKt.set(boxMeasurePolicy, composerImpl, ComposeUiNodeConstants.setMeasurePolicy);
            ComposerKt.set(slot, composerImpl, ComposeUiNodeConstants.setCompositionLocals);
            ComposerKt.setCompositeKeyHash(composerImpl, hashCode, ComposeUiNodeConstants.setCompositeKeyHash);
            ComposerKt.initNode(composerImpl, ComposeUiNodeConstants.initializer);
            ComposerKt.set(composedModifier, composerImpl, ComposeUiNodeConstants.setModifier);
            ToolbarContentAction toolbarContent = new ToolbarContentAction(7);
            // The row content is rebuilt when the handler, either flag or any color differs; for
            // example (i5 & 896) == 256 means the handler changed.
            boolean invalid = (i5 & 896) == 256 | (i5 & 14) == 4 | composerImpl.changedLong(activeColor)
                    | composerImpl.changedLong(backgroundColor) | (i5 & 112) == 32 | composerImpl.changedLong(hoverColor)
                    | composerImpl.changedLong(pressedColor);
            Object value = composerImpl.rememberedValue();
            if (invalid || value == ComposerEmpty2.empty) {
                // backgroundColor is passed as the inactive color, so keys that are not
                // highlighted match the toolbar background.
                value = new CustomKeyRowContent(onKeyPress, arrowDownActive, activeColor, backgroundColor, arrowRightActive, hoverColor, pressedColor);
                composerImpl.updateRememberedValue(value);
            }
            Function1 content = (Function1) value;
            ResourceKeys.lazyRow(toolbarContent, null, null, null, null, null, null, false, null, content, composerImpl, 0, 1022);
            // Closes the node opened by startReusableNode; it must come before endRestartGroup.
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope updater = composerImpl.endRestartGroup();
        if (updater != null) {
            // The stored block receives the same arguments and flags, for use when this function
            // is restarted on its own.
            updater.block = new KeyboardToolbarRecomposeBlock(arrowDownActive, arrowRightActive, onKeyPress, modifier, i);
        }
    }

    /**
     * Returns a state that starts Closed and is remembered across recompositions, and attaches a
     * disposable effect keyed on the current view with an action bound to that view and the state.
     */
    public static final MutableBooleanState rememberVisibility(Composer $composer) {
        ComposerImpl $composer2 = (ComposerImpl) $composer;

        Object value = $composer2.rememberedValue();
        ComposerEmpty empty = ComposerEmpty2.empty;
        if (value == empty) {
            // Created only on the first composition, so the state survives recomposition.
            value = SnapshotStateKt.mutableStateOf(PanelState.Closed);
            $composer2.updateRememberedValue(value);
        }
        MutableBooleanState visibility = (MutableBooleanState) value;

        View view = (View) $composer2.consume(AndroidCompositionLocals_androidKt.LocalView);
        // The effect action is rebuilt when the local view instance changes; because the effect is
        // keyed on the view, a new view also disposes the old effect and runs the new one.
        boolean changed = $composer2.changedInstance(view);
        Object value2 = $composer2.rememberedValue();
        if (changed || value2 == empty) {
            value2 = new ViewDisposableAction(17, view, visibility);
            $composer2.updateRememberedValue(value2);
        }
        Function1 content = (Function1) value2;
        ComposerKt.disposableEffect(view, content, $composer2);

        return visibility;
    }

    public static final void pasteFromClipboard(WebView webView) {
        webView.getClass();
        Object systemService = webView.getContext().getSystemService("clipboard");
        systemService.getClass();
        ClipboardManager clipboardManager = (ClipboardManager) systemService;

        ClipData clipData = clipboardManager.getPrimaryClip();
        // Each missing step, an empty clipboard, no first item or an item with no text form, ends
        // the call without touching the page.
        if (clipData == null) {
            return;
        }
        // Only the first clip item is pasted.
        ClipData.Item itemAt = clipData.getItemAt(0);
        if (itemAt == null) {
            return;
        }

        CharSequence text;
        text = itemAt.getText();
        if (text == null) {
            return;
        }

        java.lang.String text2 = text.toString();
        if (text2 == null) {
            return;
        }
        // Encoding UTF-8 bytes lets non-ASCII text survive atob, which yields one character per
        // byte, and TextDecoder then rebuilds the original characters.
        byte[] bytes = text2.getBytes(TextCharsets.utf8);
        bytes.getClass();
        // The text is passed as Base64 so it can be embedded in the script safely
        java.lang.String encoded = Base64.encodeToString(bytes, 2);

        // The script decodes the text and tries, in order, a paste event on the Guacamole input,
        // the terminal paste method through window.oneclickterm, a paste event on the xterm helper
        // textarea, and finally insertText on the focused element.
        java.lang.String str = StringsKt.trimIndent("\n        (function(){\n            var bytes = Uint8Array.from(atob('"
                + encoded
                + "'), function(c){ return c.charCodeAt(0); });\n            var text = new TextDecoder().decode(bytes);\n            // Guacamole has no paste API; its ClipboardProxy listens for a paste event\n            // on the input, then forwards to the remote.\n            var guacInput = document.querySelector('input.GuacamoleInterface-module__eventElement');\n            if (guacInput) {\n                guacInput.focus();\n                var dt = new DataTransfer();\n                dt.setData('text/plain', text);\n                guacInput.dispatchEvent(new ClipboardEvent('paste', {\n                    clipboardData: dt, bubbles: true, cancelable: true\n                }));\n                return;\n            }\n            var ref = window.oneclickterm;\n            if (ref && ref.current && ref.current.terminal) {\n                ref.current.terminal.paste(text);\n                return;\n            }\n            var textarea = document.querySelector('.xterm-helper-textarea');\n            if (textarea) {\n                textarea.focus();\n                var xtermData = new DataTransfer();\n                xtermData.setData('text/plain', text);\n                textarea.dispatchEvent(new ClipboardEvent('paste', {\n                    clipboardData: xtermData, bubbles: true, cancelable: true\n                }));\n                return;\n            }\n            document.execCommand('insertText', false, text);\n        })()\n    ");

        // No result callback is given, so the script's return value is discarded.
        webView.evaluateJavascript(str, null);
    }
}
