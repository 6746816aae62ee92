/*
 * Handles taps in a search bar's filter dialog. Instances with mode 0 confirm the dialog: they
 * dismiss it, clear the view's currentDialog, and pass selectedFilterIndex to the handler if one
 * is set. Other modes handle taps on a filter item, toggling selectedFilterIndex between the
 * tapped index and -1. They also update the bar's message and its content description to match.
 */
package app.ui3;

import android.content.DialogInterface;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.amazon.aws.console.mobile.R;
import com.amazon.aws.console.mobile.views.SearchBarView;

import app.binding.AlarmsListBinding;

public final class SearchBarClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final SearchBarView searchBarView;

    public SearchBarClickListener(SearchBarView searchBarView, int mode) {
        this.mode = mode;
        this.searchBarView = searchBarView;
    }

    // Mode 0 closes the dialog and reports the chosen filter; other modes toggle the tapped filter.
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int i2 = this.mode;
        SearchBarView searchBarView = this.searchBarView;
        switch (i2) {
            case 0:
                dialogInterface.dismiss();
                // Cleared so the view no longer holds the closed dialog.
                searchBarView.currentDialog = null;
                SearchBarCallbacks searchBarCallbacks = searchBarView.handler;
                if (searchBarCallbacks != null) {
                    // After a filter is tapped off, the index is -1 and is reported as is; without
                    // a handler, the dialog is still dismissed.
                    searchBarCallbacks.onFilterSelected(Integer.valueOf(searchBarView.selectedFilterIndex));
                    return;
                }
                return;
            default:
                int i4 = searchBarView.selectedFilterIndex;
                AlarmsListBinding alarmsListBinding = searchBarView.binding;
                // Worked example: with filter 2 selected, tapping 2 clears the selection to -1 and
                // restores the tap-to-see prompt, while tapping 0 selects 0 and shows the
                // only-in-alarm label.
                if (i4 == which) {
                    searchBarView.selectedFilterIndex = -1;
                    alarmsListBinding.messageView.setText(searchBarView.getContext().getString(R.string.tap_to_see_only_in_alarm));
                    ((ConstraintLayout) alarmsListBinding.rootView).setContentDescription(searchBarView.getContext().getString(R.string.tap_to_see_only_in_alarm) + ", " + searchBarView.getResources().getString(R.string.generic_button_description));
                    return;
                }
                searchBarView.selectedFilterIndex = which;
                // The spoken description joins the visible message and the generic button
                // description with ", ".
                alarmsListBinding.messageView.setText(searchBarView.getContext().getString(R.string.only_in_alarm));
                ((ConstraintLayout) alarmsListBinding.rootView).setContentDescription(searchBarView.getContext().getString(R.string.only_in_alarm) + ", " + searchBarView.getResources().getString(R.string.generic_button_description));
                return;
        }
    }
}
