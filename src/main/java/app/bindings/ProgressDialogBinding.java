/*
 * Holds the views of a progress dialog, a Button, a progress indicator and four TextViews, in
 * final fields assigned once by the constructor.
 */
package app.bindings;

import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.progressindicator.CircularProgressIndicator;


public final class ProgressDialogBinding
{
    public final Button cancelButton;
    public final TextView detailView;
    public final TextView footerView;
    public final CircularProgressIndicator progressIndicator;
    public final TextView titleView;
    public final TextView messageView;
    
    /**
     * Parameters run title, message, detail, cancel, indicator, footer, not field order; swapping
     * any two of the four TextView arguments still compiles.
     */
    public ProgressDialogBinding(final TextView titleView, final TextView messageView, final TextView detailView, final Button cancelButton, final CircularProgressIndicator progressIndicator, final TextView footerView) {
        this.titleView = titleView;
        this.messageView = messageView;
        this.detailView = detailView;
        this.cancelButton = cancelButton;
        this.progressIndicator = progressIndicator;
        this.footerView = footerView;
    }
}
