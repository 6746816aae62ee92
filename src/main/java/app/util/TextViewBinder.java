package app.util;

import android.view.View;
import android.widget.TextView;

/**
 * Binds text to a label: the label shows the text, and is gone while the text is null or empty
 * (re-binding a label's own text refreshes its visibility).
 */
public final class TextViewBinder {
    private TextViewBinder() {
    }

    public static void bind(TextView textView, CharSequence text) {
        textView.setText(text);
        textView.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
    }

    public static void bindText(TextView textView, CharSequence text) {
        bind(textView, text);
    }

    public static void setText(TextView textView, CharSequence text) {
        bind(textView, text);
    }
}
