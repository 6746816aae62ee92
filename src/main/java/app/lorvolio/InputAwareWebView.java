/*
 * A WebView for a terminal page that takes over keyboard input and file uploads. uploadFileFromUri
 * reads a content URI's name, type and bytes and passes them Base64-encoded to injectFileUpload.
 * That method runs a script which polls the page for its upload input and fills it.
 * dispatchKeyEvent sends Back to a callback while the bottom sheet is expanded and applies
 * one-shot Ctrl or Alt flags to the next key, clearing them and the view model's modifier state
 * afterwards. onCreateInputConnection gives the keyboard a plain connection with no input type,
 * and onTouchEvent keeps parent views from intercepting gestures.
 */
package app.lorvolio;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.amazon.aws.console.mobile.webview.ACMAWebView;

import app.logging.LogFacade;

import java.io.InputStream;
import java.util.Objects;

import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import org.json.JSONObject;

public final class InputAwareWebView extends ACMAWebView {
    /**
     * One-shot modifier flags, set from outside and cleared by dispatchKeyEvent after the next key
     * that is neither Back nor Delete.
     */
    public boolean altKeyActive;
    public boolean bottomSheetExpanded;
    public boolean controlKeyActive;
    /**
     * Must be set before a modified key arrives, because dispatchKeyEvent writes its
     * modifierKeyState without a null check.
     */
    public LorvoLioViewModel viewModel;
    public Function0 onBackPressedCallback;

    public final void injectFileUpload(String base64Data, String fileName, String mimeType) {
        // JSONObject.quote turns each value into a quoted, escaped JavaScript string literal, so
        // quotes or line breaks in a name stay inside the string.
        String jsFileName = JSONObject.quote(fileName);
        String jsMimeType = JSONObject.quote(mimeType);
        // The script checks every 500 ms for both the upload input and the terminal container and
        // gives up silently after 120 tries, about 60 seconds, with no error reported back.
        String script = StringsKt.trimIndent("\n" +
            "            (function() {\n" +
            "                var attempts = 0;\n" +
            "                var maxAttempts = 120;\n" +
            "                var interval = setInterval(function() {\n" +
            "                    var input = document.querySelector('#file-upload-input');\n" +
            "                    var terminalReady = document.querySelector('#aceterm-editor-container');\n" +
            "                    if (input && terminalReady) {\n" +
            "                        clearInterval(interval);\n" +
            "                        try {\n" +
            "                            var binary = atob(" + JSONObject.quote(base64Data) + ");\n" +
            "                            var bytes = new Uint8Array(binary.length);\n" +
            "                            for (var i = 0; i < binary.length; i++) bytes[i] = binary.charCodeAt(i);\n" +
            "                            var file = new File([bytes], " + jsFileName + ", { type: " + jsMimeType + " });\n" +
            "                            var dt = new DataTransfer();\n" +
            "                            dt.items.add(file);\n" +
            "                            input.files = dt.files;\n" +
            "                            input.dispatchEvent(new Event('change', { bubbles: true }));\n" +
            "                        } catch (err) {\n" +
            "                            console.error('ACMA upload inject failed', err);\n" +
            "                        }\n" +
            "                    } else if (++attempts >= maxAttempts) {\n" +
            "                        clearInterval(interval);\n" +
            "                    }\n" +
            "                }, 500);\n" +
            "            })();\n" +
            "        ");
        // The result callback only logs; the script's return value is not used.
        super.evaluateJavascript(script, value -> LogFacade.log());
    }

    public final void uploadFileFromUri(Context context, Uri uri) {
        String fileName;
        String mimeType;
        InputStream input;
        String base64Data;

        // Kept when the provider has no display-name column or returns no rows.
        fileName = "uploaded_file";
        try {
            // Get file metadata
            ContentResolver resolver = context.getContentResolver();
            // Queries all columns; only the display-name column of the first row is read.
            Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
            if (cursor != null) {
                Throwable closeThrowable = null;
                try {
                    Cursor closeable = cursor;
                    int nameIndex = closeable.getColumnIndex("_display_name");
                    if (nameIndex >= 0 && closeable.moveToFirst()) {
                        fileName = closeable.getString(nameIndex);
                        // A null display name throws here, and the outer catch logs it.
                        fileName.getClass();
                    }
                } catch (Throwable exc) {
                    // closeFinally closes the cursor and adds any close failure to exc as
                    // suppressed; the original exception then reaches the outer catch.
                    closeThrowable = exc;
                    try {
                        throw exc;
                    } catch (Throwable fallbackThrowable) {
                        CloseableKt.closeFinally(cursor, closeThrowable);
                        throw fallbackThrowable;
                    }
                }
                cursor.close();
            }
            mimeType = resolver.getType(uri);
            // Providers that report no type get the generic binary type.
            if (mimeType == null) {
                mimeType = "application/octet-stream";
            }

            // Read file bytes from URI
            input = resolver.openInputStream(uri);
            // If the provider returns no stream, the upload ends silently and nothing is injected.
            if (input == null) {
                return;
            }
            byte[] bytes;
            try {
                // Reads the whole file into memory; the Base64 text is about four thirds of that
                // size, so a 3 MB file becomes roughly a 4 MB script argument.
                bytes = ByteStreamsKt.readBytes(input);
            } catch (Throwable exc) {
                CloseableKt.closeFinally(input, exc);
                throw exc;
            }
            input.close();
            // Flag 2 is Base64.NO_WRAP, which keeps the data on one line inside the script's
            // string literal.
            base64Data = Base64.encodeToString(bytes, 2);
            base64Data.getClass();
            injectFileUpload(base64Data, fileName, mimeType);
        } catch (Exception e) {
            // Any failure during lookup, reading or encoding is logged and swallowed, and the page
            // receives nothing.
            LogFacade.INSTANCE.getClass();
            LogFacade.error(new Object[0]);
        }
    }

    @Override // android.webkit.WebView, android.view.KeyEvent.Callback
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        // Back is consumed only while the bottom sheet is expanded; otherwise false is returned
        // and Back goes to the activity.
        if (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
            if (this.bottomSheetExpanded) {
                Function0 voidAction = this.onBackPressedCallback;
                if (voidAction != null) {
                    voidAction.invoke();
                }
                // Back is consumed even when no callback is set.
                return true;
            }
            return false;
        }
        LogFacade logger = LogFacade.INSTANCE;
        Objects.toString(keyEvent);
        logger.getClass();
        LogFacade.log(new Object[0]);
        if (keyEvent != null) {
            // Delete is passed through without applying a modifier.
            if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                return super.dispatchKeyEvent(keyEvent);
            }
            // Ctrl wins when both are set, and either one replaces the key's real meta state.
            KeyEvent keyEvent2 = new KeyEvent(keyEvent.getDownTime(), keyEvent.getEventTime(), keyEvent.getAction(), keyEvent.getKeyCode(), keyEvent.getRepeatCount(), this.controlKeyActive ? KeyEvent.META_CTRL_ON : this.altKeyActive ? KeyEvent.META_ALT_ON : keyEvent.getMetaState());
            // The flags last for one event only: with Ctrl then C, the key-down of C carries
            // META_CTRL_ON and clears the flags, so the key-up of C carries its own meta state.
            if (this.controlKeyActive || this.altKeyActive) {
                this.viewModel.modifierKeyState.setValue(ToggleState.OFF);
                this.altKeyActive = false;
                this.controlKeyActive = false;
            }
            return super.dispatchKeyEvent(keyEvent2);
        }
        // Reached only for a null event, which goes to the superclass as is.
        return super.dispatchKeyEvent(keyEvent);
    }

    public final Function0 getOnBackPressedCallback() {
        return this.onBackPressedCallback;
    }

    @Override // android.webkit.WebView
    public final InputConnection onCreateInputConnection(EditorInfo editorInfo) {
        // The superclass's connection is not returned; a BaseInputConnection with fullEditor false
        // is used instead.
        super.onCreateInputConnection(editorInfo);
        BaseInputConnection baseInputConnection = new BaseInputConnection(this, false);
        if (editorInfo != null) {
            // Input type 0 is InputType.TYPE_NULL, so the keyboard sends plain key events, which
            // reach dispatchKeyEvent, rather than composed text.
            editorInfo.inputType = 0;
        }
        return baseInputConnection;
    }

    @Override // android.widget.AbsoluteLayout, android.view.View, android.webkit.WebView, android.view.ViewGroup
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        ViewParent viewParent = getParent();
        if (viewParent != null) {
            // Requested on every touch event, so enclosing views stop intercepting the rest of a
            // gesture that touches this view.
            viewParent.requestDisallowInterceptTouchEvent(true);
        }
        return super.onTouchEvent(motionEvent);
    }

    public final void setAltKeyActive(boolean altKeyActive) {
        this.altKeyActive = altKeyActive;
    }

    public final void setBottomSheetExpanded(boolean bottomSheetExpanded) {
        this.bottomSheetExpanded = bottomSheetExpanded;
    }

    public final void setControlKeyActive(boolean controlKeyActive) {
        this.controlKeyActive = controlKeyActive;
    }

    public final void setOnBackPressedCallback(Function0 voidAction) {
        this.onBackPressedCallback = voidAction;
    }

    public InputAwareWebView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}
