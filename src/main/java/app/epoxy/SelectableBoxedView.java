/*
 * Radio-style list row built on RadioItemView. Clicks go to the background view, and the enabled
 * and checked states are applied to both the radio button and the background, with the title
 * colour switched by the enabled state.
 */
package app.epoxy;

import android.content.Context;
import android.view.View;

import app.ui3.RadioItemView;

public final class SelectableBoxedView extends RadioItemView {
    public SelectableBoxedView(Context var1) {
        super(var1);
    }

    public final void setClickListener(View.OnClickListener var1) {
        this.getBackgroundView().setOnClickListener(var1);
    }

    /**
     * Takes a String, so it overloads View's CharSequence version rather than replacing it. A null
     * value throws from getClass() before setAccessibility runs.
     */
    public final void setContentDescription(String var1) {
        var1.getClass();
        this.setAccessibility(var1);
    }

    /**
     * Applies the flag to both the radio button and the background, and picks one of two colour
     * resources for the title.
     */
    public void setIsEnabled(boolean var1) {
        this.radioButton.setEnabled(var1);
        this.backgroundView.setEnabled(var1);
        if (var1) {
            this.titleView.setTextColor(this.getContext().getColor(2131100722));
        } else {
            this.titleView.setTextColor(this.getContext().getColor(2131100724));
        }
    }

    /**
     * Null counts as not checked, for both the radio button and the background.
     */
    public final void setIsSelected(Boolean var1) {
        boolean var3;
        if (var1 != null) {
            var3 = var1;
        } else {
            var3 = false;
        }

        this.radioButton.setChecked(var3);
        if (var1 != null) {
            var3 = var1;
        } else {
            var3 = false;
        }

        this.backgroundView.setChecked(var3);
    }

    public void setSubtitle(CharSequence var1) {
        var1.getClass();
        this.getTextViewSubtitle().setText(var1);
    }

    public void setTitle(CharSequence var1) {
        var1.getClass();
        this.getTextViewTitle().setText(var1);
    }

    public void setAccessoryTitle(CharSequence var1) {
    }

    @Override
    public void setTruncated(boolean var1) {
        super.setTruncated(var1);
    }
}
