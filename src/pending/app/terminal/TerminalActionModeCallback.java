/*
 * Drives the floating copy and paste menu over the terminal web view. Creating the mode adds Copy
 * with id 1 and Paste with id 2. Copy runs a script in the page that pulls the selected or typed
 * text and hands the result to CopyResultCallback, while Paste defers to
 * TerminalKeyboard.pasteFromClipboard. The menu is anchored at the long-press point the view
 * stores, and ending the mode clears the view's reference to it.
 */
package app.terminal;

import android.content.Context;
import android.graphics.Rect;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;

import app.cloudwatch.dashboard.CopyResultCallback;

public final class TerminalActionModeCallback extends ActionMode.Callback2 {
        public final TerminalWebView _terminal;

        public TerminalActionModeCallback(TerminalWebView terminalWebView) {
            this._terminal = terminalWebView;
        }

        @Override
        public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            mode.getClass();
            item.getClass();
            WebView webView = this._terminal;
            switch (item.getItemId()) {
                case 1:
                    float padding = TerminalKeyboard.toolbarPadding;
                    // The script tries, in order, the Guacamole input's value, the terminal
                    // selection through window.oneclickterm, a synthetic copy event on the xterm
                    // helper textarea, and finally the page selection, returning an empty string
                    // when none gives text.
                    webView.evaluateJavascript("(function(){\n    var guacInput = document.querySelector('input.GuacamoleInterface-module__eventElement');\n    if (guacInput && guacInput.value) return guacInput.value;\n    var ref = window.oneclickterm;\n    if (ref && ref.current && ref.current.terminal) {\n        var sel = ref.current.terminal.getSelection();\n        if (sel) return sel;\n    }\n    var xtermInput = document.querySelector('.xterm-helper-textarea');\n    if (xtermInput) {\n        var xtermData = new DataTransfer();\n        xtermInput.dispatchEvent(new ClipboardEvent('copy', {clipboardData: xtermData, bubbles: true, cancelable: true}));\n        var xtermSel = xtermData.getData('text/plain');\n        if (xtermSel) return xtermSel;\n    }\n    return window.getSelection() ? window.getSelection().toString() : '';\n})()", new CopyResultCallback(1, webView));
                    break;
                case 2:
                    TerminalKeyboard.pasteFromClipboard(webView);
                    break;
            }
            // The mode is finished for every item, including unknown ids, and true marks the click
            // as handled.
            mode.finish();
            return true;
        }

        @Override
        public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
            mode.getClass();
            menu.getClass();
            View view = this._terminal;
            Context context = view.getContext();
            menu.add(0, 1, 0, context.getString(android.R.string.copy));
            Context context2 = view.getContext();
            menu.add(0, 2, 1, context2.getString(android.R.string.paste));
            return true;
        }

        @Override
        public final void onDestroyActionMode(ActionMode mode) {
            mode.getClass();
            // Clearing the reference means the next long press finds no open mode to finish before
            // starting a new one.
            this._terminal.actionMode = null;
        }

        @Override
        public final void onGetContentRect(ActionMode mode, View view, Rect outRect) {
            mode.getClass();
            view.getClass();
            outRect.getClass();

            TerminalWebView view2 = this._terminal;
            int x = (int)((TerminalWebView)view2).touchDownX;
            int y = (int)((TerminalWebView)view2).touchDownY;
            // A zero-size rectangle at the stored press point places the floating menu where the
            // user pressed.
            outRect.set(x, y, x, y);
        }

        @Override
        public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {

            mode.getClass();
            menu.getClass();

            // Returning false leaves the menu built in onCreateActionMode unchanged.
            return false;
        }
    }
