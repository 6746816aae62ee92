/*
 * Adapts CharSequence setters to the String setters of MultiTextRowView. Each one rejects null
 * through getClass, converts with toString and forwards, with setTitle going to setTitleText;
 * setAccessoryTitle and setIsEnabled ignore their input.
 */
package app.epoxy;

import android.content.Context;

import app.ui3.MultiTextRowView;

public final class TwoTitleView extends MultiTextRowView {

    public void setAccessoryTitle(CharSequence charSequence) {
    }

    public void setIsEnabled(boolean z) {
    }

    public final void setSubTitle2(CharSequence charSequence) {
        charSequence.getClass();
        setSubtitle2(charSequence.toString());
    }

    public void setSubtitle(CharSequence charSequence) {
        charSequence.getClass();
        setSubtitle(charSequence.toString());
    }

    public void setTitle(CharSequence charSequence) {
        charSequence.getClass();
        setTitleText(charSequence.toString());
    }

    /**
     * Calls the String overload of the same name rather than itself, because the argument is
     * already a String.
     */
    public final void setTitle2Text(CharSequence charSequence) {
        charSequence.getClass();
        setTitle2Text(charSequence.toString());
    }

    public TwoTitleView(Context context) {
        super(context);
    }
}
