/*
 * Separator view whose setter applies the given divider style, makes the view focusable and
 * installs a key listener bound to this view.
 */
package app.epoxy;

import android.content.Context;

import app.ui3.ComponentHostView;
import com.amazon.aws.console.mobile.miroza_aws.components.DividerStyle;

public final class SeparatorView extends ComponentHostView {

    public SeparatorView(Context context) {
        super(context);
    }

    public final void setSeparator(DividerStyle separator) {
        setType(separator);
        setFocusable(1);
        setOnKeyListener(new FocusKeyListener(this));
    }
}
