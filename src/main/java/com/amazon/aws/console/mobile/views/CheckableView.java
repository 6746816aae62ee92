/*
 * A plain view that carries a checked flag and exposes it through its drawable state, so
 * state-list drawables can style it.
 */
package com.amazon.aws.console.mobile.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

public class CheckableView extends View implements Checkable {
    public boolean checked;
    public final int[] CHECKED_STATE = {16842912};

    public CheckableView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }

    @Override
    public final int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is requested so the checked state can be merged in without overflowing
        // the array.
        int[] onCreateDrawableState = super.onCreateDrawableState(extraSpace + 1);
        if (this.checked) {
            View.mergeDrawableStates(onCreateDrawableState, CHECKED_STATE);
        }
        return onCreateDrawableState;
    }

    @Override
    public final boolean isChecked() {
        return this.checked;
    }

    @Override
    public final void toggle() {
        setChecked(!this.checked);
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        // Makes the view call onCreateDrawableState again so the drawable reflects the new flag.
        refreshDrawableState();
    }
}
