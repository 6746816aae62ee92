/*
 * Dialog button listener that reports a click to a callback as a Boolean. Kind 0 passes false and
 * any other kind passes true. The pressed button (which) is ignored, so the value depends only on
 * kind.
 */
package app.feed2;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function1;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final Function1 callback;
    public final int kind;

    public ConfirmClickListener(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                Boolean boolValue = false;
                this.callback.invoke(boolValue);
                break;
            default:
                Boolean bool = true;
                this.callback.invoke(bool);
        }
    }

}
