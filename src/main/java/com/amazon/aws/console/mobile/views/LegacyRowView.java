/*
 * A list row with title, subtitle and accessory texts over a background view, taken from a shared
 * row binding. The accessory's color comes from updateAccessoryColor, which every text setter and
 * setStatusCategories call. The color therefore follows the latest accessory text, categories and
 * style. Subtitle and accessory start hidden.
 */
package com.amazon.aws.console.mobile.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.AlarmsListBinding;
import app.binding.FragmentViewBinding;
import app.logging.LogFacade;
import app.util.TextViewBinder;

import com.amazon.aws.console.mobile.miroza_aws.components.StatusCategories;
import com.amazon.aws.console.mobile.miroza_aws.components.StatusCategory;
import com.amazon.aws.console.mobile.miroza_aws.components.StatusCategoryResolverKt;


public class LegacyRowView extends ConstraintLayout {
    public final View backgroundView;
    public String style;
    /**
     * Resolves the accessory text to a status category; null leaves the accessory in its default
     * color.
     */
    public StatusCategories statusCategories;
    public final TextView subtitleView;
    public final TextView titleView;
    public final TextView accessoryView;

    public LegacyRowView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, 0);
        LayoutInflater.from(getContext()).inflate(2131558510, this);
        AlarmsListBinding bind = AlarmsListBinding.bindRow(this);
        // Applies the guideline setup to this same view, which bindRow returned as the binding
        // root.
        FragmentViewBinding.bindGuidelines((LegacyRowView) bind.rootView);
        View view = bind.progressIndicator;
        this.backgroundView = view;
        TextView textView = (TextView) bind.searchBarView;
        this.titleView = textView;
        TextView textView2 = bind.messageView;
        this.accessoryView = textView2;
        TextView textView3 = (TextView) bind.recyclerView;
        this.subtitleView = textView3;
        setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT));
        // Subtitle and accessory start GONE, so a row with only a title takes no space for them.
        textView3.setVisibility(View.GONE);
        textView2.setVisibility(View.GONE);
    }

    public final View getBackgroundView() {
        return this.backgroundView;
    }

    public final String getStyle() {
        return this.style;
    }

    public final TextView getTextViewAccessory() {
        return this.accessoryView;
    }

    public final TextView getTextViewSubtitle() {
        return this.subtitleView;
    }

    public final TextView getTextViewTitle() {
        return this.titleView;
    }

    public final void updateAccessoryColor() {
        StatusCategory resolve;
        // Resets to the default color first, which is the same resource as the Negative color, so
        // a status color from earlier text does not carry over.
        int color = getContext().getColor(2131100660);
        TextView textView = this.accessoryView;
        textView.setTextColor(color);
        StatusCategories statusCategories = this.statusCategories;
        if (statusCategories != null && (resolve = StatusCategoryResolverKt.resolve(statusCategories, textView.getText().toString())) != null) {
            if (resolve == StatusCategory.Positive) {
                textView.setTextColor(getContext().getColor(2131100669));
            } else if (resolve == StatusCategory.Negative) {
                textView.setTextColor(getContext().getColor(2131100660));
            } else if (resolve == StatusCategory.Inactive) {
                textView.setTextColor(getContext().getColor(2131100722));
            } else {
                // An unknown category returns early, which also skips the rowPrimary style below.
                LogFacade.log();
                return;
            }
        }
        String str = this.style;
        // The rowPrimary style runs last, so it overrides any status color: a Positive row with
        // this style ends in the same color as an enabled title.
        if (str != null && str.equals("rowPrimary")) {
            textView.setTextColor(getContext().getColor(2131100722));
        }
    }

    public final void setAccessoryTitleText(String text) {
        TextViewBinder.bind(this.accessoryView, text);
        updateAccessoryColor();
    }

    public final void setRowEnabled(boolean enabled) {
        setEnabled(enabled);
        // Reads isEnabled back instead of enabled, so the color follows whatever state setEnabled left.
        if (isEnabled()) {
            this.titleView.setTextColor(getContext().getColor(2131100722));
        } else {
            this.titleView.setTextColor(getContext().getColor(2131100723));
        }
    }

    public final void setStatusCategories(StatusCategories statusCategories) {
        this.statusCategories = statusCategories;
        updateAccessoryColor();
    }

    public final void setStyle(String style) {
        // Does not recompute the color; it takes effect on the next setter that calls
        // updateAccessoryColor.
        this.style = style;
    }

    public final void setSubtitleText(String text) {
        TextViewBinder.bind(this.subtitleView, text);
        // Recomputes the accessory color even though only the accessory text, categories and style
        // feed it; this also applies a pending setStyle.
        updateAccessoryColor();
    }

    public final void setTitleText(String text) {
        TextViewBinder.bind(this.titleView, text);
        updateAccessoryColor();
    }

    public void setTruncated(boolean truncated) {
        // true limits the title to one line; false lets it wrap.
        this.titleView.setSingleLine(truncated);
    }

    public LegacyRowView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }
}
