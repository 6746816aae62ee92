/*
 * Handles the keyboard's search action for a SearchBarView: it reports the field's current text to
 * the bar's handler, hides the keyboard, and consumes the event.
 */
package app.ui3;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.util.KeyboardUtils;

import com.amazon.aws.console.mobile.views.SearchBarView;
import com.google.android.material.textfield.TextInputEditText;

public final class SearchBarEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchBarView searchBar;

    public SearchBarEditorActionListener(SearchBarView searchBarView) {
        this.searchBar = searchBarView;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            SearchBarView searchBarView = this.searchBar;
            SearchBarCallbacks searchBarCallbacks = searchBarView.handler;
            if (searchBarCallbacks != null) {
                // The true flag marks this as a submitted search; when the handler is null the
                // text is not reported, but the keyboard is still hidden.
                searchBarCallbacks.onSearchChanged(String.valueOf(((TextInputEditText) searchBarView.binding.searchBarView).getText()), true);
            }
            Context context = searchBarView.getContext();
            Activity activity = context instanceof Activity ? (Activity) context : null;
            if (activity != null) {
                KeyboardUtils.hideKeyboard(activity);
            }
            return true;
        }
        // Returning false for other actions lets the text view apply its default handling.
        return false;
    }
}
