/*
 * Handles the string result of a WebView script evaluation in one of two modes chosen by kind. For
 * kind 0 the target is cast to CustomTimeScreenState, its time zone is read and the log facade is
 * flushed. For any other kind the target is cast to WebView, the value is parsed as a JSON token,
 * and a non-empty string result is placed on the clipboard as plain text. The target's type has to
 * match the kind, or the cast in onReceiveValue throws.
 */
package app.cloudwatch.dashboard;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import java.util.Objects;

import org.json.JSONTokener;

/**
 * Result callback for a WebView script evaluation.
 *
 * kind 0: writes a debug log entry.
 * any other kind: parses the JSON-encoded string result and copies the un-quoted text
 *         into the system `ClipboardManager` of the given view.
 */
public final class ClipboardCallback implements ValueCallback<String> {

    /**
     * Picks the branch in onReceiveValue: 0 is the logging path and every other value is the
     * clipboard path.
     */
    public final int kind;

    /**
     * Cast to CustomTimeScreenState when kind is 0 and to WebView otherwise.
     */
    public final Object target;

    public ClipboardCallback(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onReceiveValue(final String value) {
        switch (kind) {
            case 0: {
                final CustomTimeScreenState $this$onTimezoneResolved = (CustomTimeScreenState) target;
                Objects.toString($this$onTimezoneResolved.getTimeZone());
                app.logging.LogFacade.INSTANCE.flush();
                return;
            }
            default: {
                final WebView view = (WebView) target;
                String extracted = null;
                if (value != null) {
                    try {
                        // A JSON-encoded result such as "\"abc\"" becomes abc. A number, object or
                        // JSON null is not a String and leaves extracted null, and a parse error
                        // is swallowed with the same effect.
                        final Object parsed = new JSONTokener(value).nextValue();
                        if (parsed instanceof String) {
                            extracted = (String) parsed;
                        }
                    } catch (final Exception ignored) {
                    }
                }
                // Null, unparsable, non-string and empty results all return without touching the
                // clipboard.
                if (extracted == null || extracted.length() == 0) return;
                final Context ctx = view.getContext();
                final Object clipboardService = ctx.getSystemService("clipboard");
                Objects.requireNonNull(clipboardService);
                final ClipboardManager clipboard = (ClipboardManager) clipboardService;
                final ClipData clipData = ClipData.newPlainText("terminal", extracted);
                clipboard.setPrimaryClip(clipData);
                return;
            }
        }
    }
}
