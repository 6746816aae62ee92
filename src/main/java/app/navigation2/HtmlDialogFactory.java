/*
 * Builds HTMLDialogFragment instances by putting the title, the JavaScript flag and the close flag
 * into the fragment's argument Bundle under the keys TITLE, JAVASCRIPT and CLOSE.
 */
package app.navigation2;

import android.os.Bundle;

import com.amazon.aws.console.mobile.ui.HTMLDialogFragment;

public final class HtmlDialogFactory {
    public static HTMLDialogFragment newInstance(String title, boolean javascriptEnabled, boolean closeable) {
        HTMLDialogFragment fragment = new HTMLDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean("JAVASCRIPT", javascriptEnabled);
        arguments.putString("TITLE", title);
        arguments.putBoolean("CLOSE", closeable);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * This overload does not read the factory argument and always passes closeable false. The 2
     * bit of defaultsMask clears the title, so mask 2 with title "Help" builds a dialog whose
     * title is null.
     */
    public static HTMLDialogFragment newInstance(HtmlDialogFactory factory, boolean javascriptEnabled, String title, int defaultsMask) {
        if ((defaultsMask & 2) != 0) {
            title = null;
        }

        return newInstance(title, javascriptEnabled, false);
    }
}
