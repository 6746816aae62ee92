/*
 * Dialog button listener that dismisses the dialog in every variant, whichever button index is
 * passed.
 */
package app.notifications.ui;

import android.content.DialogInterface;

import com.amazon.aws.console.mobile.ui.MainActivity;
import com.amazon.aws.console.mobile.views.SearchBarView;

import main.MainActivityCompanion;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public final int variant;

    public DismissDialogListener(int i) {
        this.variant = i;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Case 0 dismisses straight away. The other branches first read a static field or
        // companion, which can trigger initialization of those classes, and then dismiss.
        switch (this.variant) {
            case 0:
                dialogInterface.dismiss();
                return;
            case 1:
                int stability = SearchBarView.stability;
                dialogInterface.dismiss();
                return;
            case 2:
                MainActivityCompanion companion = MainActivity.Companion;
                dialogInterface.dismiss();
                return;
            default:
                MainActivityCompanion companion2 = MainActivity.Companion;
                dialogInterface.dismiss();
                return;
        }
    }
}
