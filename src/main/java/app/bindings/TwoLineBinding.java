/*
 * Holds a title, message and caption TextView plus a Button in final fields set once by the
 * constructor.
 */
package app.bindings;

import android.widget.Button;
import android.widget.TextView;


public final class TwoLineBinding
{
    public final Button actionButton;
    public final TextView captionView;
    public final TextView titleView;
    public final TextView messageView;
    
    /**
     * Argument order is title, message, button, caption.
     */
    public TwoLineBinding(final TextView titleView, final TextView messageView, final Button actionButton, final TextView captionView) {
        this.titleView = titleView;
        this.messageView = messageView;
        this.actionButton = actionButton;
        this.captionView = captionView;
    }
}
