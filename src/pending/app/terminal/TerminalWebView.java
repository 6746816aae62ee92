/*
 * A web view for a terminal page. It requests raw key input, turns one-shot Ctrl and Alt toggles
 * into modifiers on the next key, and finishes an open action mode on touch-down or detach. The
 * setters arm the toggles; dispatchKeyEvent consumes them, calls onCtrlAltConsumed and clears
 * them. When lightsailTerminal is set, printable key-downs with a toggle armed are replayed inside
 * the page as script keyboard events instead of being forwarded.
 */
package app.terminal;

import android.content.Context;
import android.view.ActionMode;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.amazon.aws.console.mobile.webview.ACMAWebView;

import java.util.Objects;

public final class TerminalWebView extends ACMAWebView {
    public static final NavHeaderBinding Companion = new NavHeaderBinding();
    public final GestureDetector gestureDetector;
    public boolean lightsailTerminal;
    /**
     * Armed by setControlKeyActive and cleared by the next non-delete key, or by a delete key
     * while a toggle is armed, on either handling path.
     */
    public boolean controlKeyActive;
    public boolean altKeyActive;
    /**
     * Called just before the toggles are cleared, on both the script path and the forwarded path;
     * it may be null.
     */
    public xs.a_2 onCtrlAltConsumed;
    public float touchDownX;
    public float touchDownY;
    public ActionMode actionMode;

    public TerminalWebView(Context context) {
        // Throws NullPointerException for a null context before the superclass constructor runs.
        context.getClass();
        super(context, null, 0);
        gestureDetector = new GestureDetector(context, new TerminalGestureListener(0, this));
    }

    @Override
    public final InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // The superclass still fills outAttrs, but its connection is discarded and a
        // BaseInputConnection in non-editor mode is returned instead.
        super.onCreateInputConnection(outAttrs);
        BaseInputConnection inputConnection = new BaseInputConnection(this, false);
        // Input type 0: no soft keyboard text handling, keys arrive as raw events
        if (outAttrs != null) {
            outAttrs.inputType = 0;
        }
        return inputConnection;
    }

    public final void setControlKeyActive(boolean active) {
        this.controlKeyActive = active;
    }

    public final void setAltKeyActive(boolean active) {
        this.altKeyActive = active;
    }

    public final void setOnCtrlAltConsumed(xs.a_2 callback) {
        this.onCtrlAltConsumed = callback;
    }

    public final void setLightsailTerminal(boolean value) {
        this.lightsailTerminal = value;
    }

    public final xs.a_2 getOnCtrlAltConsumed() {
        return this.onCtrlAltConsumed;
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Debug log of the incoming key event
        sx.a_2.a.getClass();
        Objects.toString(event);
        i.a_2.j(new Object[0]);
        if (event != null) {
            // Key code 67 is KEYCODE_DEL. With no toggle armed it goes straight to the superclass;
            // with a toggle armed it continues like any other key.
            if (event.getKeyCode() == 67) {
                if (!this.controlKeyActive && !this.altKeyActive) {
                    return super.dispatchKeyEvent(event);
                }
            }
            // Lightsail terminal: replay the key with Ctrl/Alt as DOM keyboard events
            if (this.lightsailTerminal && (this.controlKeyActive || this.altKeyActive) && event.getAction() == 0 && event.getUnicodeChar() != 0) {
                char ch = (char) event.getUnicodeChar();
                boolean ctrl = this.controlKeyActive;
                boolean alt = this.altKeyActive;
                // keyCode is the upper-cased character's code, so typing 'c' with Ctrl sends key
                // 'c' with keyCode 67.
                int keyCode = Character.toUpperCase(ch);
                // Backslashes are doubled before quotes are escaped, so the backslash added for a
                // quote is not doubled again. Newline and carriage return become \n and \r, so the
                // single-quoted script string stays on one line.
                String escaped = gt.x_2.q(gt.x_2.q(String.valueOf(ch), "\\", "\\\\"), "'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
                String modState = "var ctrl=" + ctrl + ",alt=" + alt + ";";
                String keydown = "t.dispatchEvent(new KeyboardEvent('keydown',{'key':'" + escaped + "','keyCode':" + keyCode + ",'ctrlKey':ctrl,'altKey':alt,'bubbles':true}));";
                String keyup = "t.dispatchEvent(new KeyboardEvent('keyup',{'key':'" + escaped + "','keyCode':" + keyCode + ",'ctrlKey':ctrl,'altKey':alt,'bubbles':true}));";
                // Events go to the first element matching the selector, and the script returns
                // early if there is none. Modifier downs come first and their ups last, with Alt
                // released before Control, the reverse of the press order.
                String assembled = "(function(){var t=document.querySelector('input.GuacamoleInterface-module__eventElement');if(!t)return;"
                    + modState
                    + "if(ctrl)t.dispatchEvent(new KeyboardEvent('keydown',{'key':'Control','keyCode':17,'ctrlKey':true,'bubbles':true}));"
                    + "if(alt)t.dispatchEvent(new KeyboardEvent('keydown',{'key':'Alt','keyCode':18,'altKey':true,'ctrlKey':ctrl,'bubbles':true}));"
                    + keydown + keyup
                    + "if(alt)t.dispatchEvent(new KeyboardEvent('keyup',{'key':'Alt','keyCode':18,'altKey':false,'ctrlKey':ctrl,'bubbles':true}));"
                    + "if(ctrl)t.dispatchEvent(new KeyboardEvent('keyup',{'key':'Control','keyCode':17,'ctrlKey':false,'bubbles':true}));"
                    + "})();";
                evaluateJavascript(assembled, null);
                xs.a_2 callback = this.onCtrlAltConsumed;
                if (callback != null) {
                    callback.invoke();
                }
                this.controlKeyActive = false;
                this.altKeyActive = false;
                // Returning true consumes the native event, so only the script reaches the page.
                // The matching key-up later arrives with the toggles already cleared and is
                // forwarded with its own meta state.
                return true;
            }
            // Apply pending Ctrl/Alt modifiers to the forwarded key event
            int meta;
            // 0x1000 is META_CTRL_ON and 2 is META_ALT_ON. While a toggle is armed, the event's
            // own meta state is replaced rather than combined, so Shift, for example, is not
            // carried over.
            if (this.controlKeyActive && this.altKeyActive) {
                meta = 0x1002;
            } else if (this.controlKeyActive) {
                meta = 0x1000;
            } else if (this.altKeyActive) {
                meta = 2;
            } else {
                meta = event.getMetaState();
            }
            // The copy keeps the times, action, key code and repeat count; only the meta state can
            // differ.
            KeyEvent modified = new KeyEvent(event.getDownTime(), event.getEventTime(), event.getAction(), event.getKeyCode(), event.getRepeatCount(), meta);
            if (this.controlKeyActive || this.altKeyActive) {
                xs.a_2 cb = this.onCtrlAltConsumed;
                if (cb != null) cb.invoke();
                this.controlKeyActive = false;
                this.altKeyActive = false;
            }
            return super.dispatchKeyEvent(modified);
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        ViewParent p = this.getParent();
        if (p != null) {
            // Requested on every touch event, so ancestors do not intercept the gesture.
            p.requestDisallowInterceptTouchEvent(true);
        }
        if (event != null
                && event.getActionMasked() == 0) {
            ActionMode am = this.actionMode;
            if (am != null) {
                am.finish();
            }
        }
        if (event != null) {
            // The detector sees every non-null event, but its return value is ignored and the
            // superclass still handles the event.
            this.gestureDetector.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }

    @Override
    public final void onDetachedFromWindow() {
        // Ends any open action mode before the view leaves the window.
        ActionMode am = this.actionMode;
        if (am != null) {
            am.finish();
        }
        super.onDetachedFromWindow();
    }
}
