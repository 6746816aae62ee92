/*
 * Holds one Button and two TextViews in final fields set once by the constructor; it neither looks
 * views up nor checks them for null.
 */
package app.bindings;

import android.widget.Button;
import android.widget.TextView;


public final class ButtonTextBinding
{
    public final Button actionButton;
    public final TextView titleView;
    public final TextView subtitleView;
    
    public ButtonTextBinding(final Button actionButton, final TextView titleView, final TextView subtitleView) {
        this.actionButton = actionButton;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
