/*
 * Simple row that inflates ae_simple_row into itself, checks each required view, and keeps the
 * background view, title and subtitle as fields with getters. A view that cannot be found raises a
 * NullPointerException naming its ID. The setters bind the title and subtitle text, switch the
 * title color with the enabled state, and toggle single-line truncation of the title.
 */
package app.ui3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.amazon.aws.console.mobile.R;
import com.amazon.aws.console.mobile.miroza_aws.components.StatusCategories;
import com.google.android.material.checkbox.MaterialCheckBox;

import app.util.TextViewBinder;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;


public final class SimpleRowView extends ConstraintLayout {
    public final View backgroundView;
    public final TextView subtitleView;
    public final TextView titleView;

    public SimpleRowView(Context context) {
        super(context, null, 0);
        LayoutInflater.from(getContext()).inflate(R.layout.ae_simple_row, this);
        // i names the view being looked up, so the error at the end reports the first one that is
        // absent.
        int i = R.id.background_view;
        View view = ViewBindings.findChildViewById(this, R.id.background_view);
        if (view != null) {
            i = R.id.chevron;
            // The chevron check box and the content container are verified but not stored.
            if (((MaterialCheckBox) ViewBindings.findChildViewById(this, R.id.chevron)) != null) {
                i = R.id.content_container;
                if (((LinearLayout) ViewBindings.findChildViewById(this, R.id.content_container)) != null) {
                    i = R.id.text_view_subtitle;
                    TextView textView = (TextView) ViewBindings.findChildViewById(this, R.id.text_view_subtitle);
                    if (textView != null) {
                        i = R.id.text_view_title;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(this, R.id.text_view_title);
                        if (textView2 != null) {
                            this.backgroundView = view;
                            this.titleView = textView2;
                            this.subtitleView = textView;
                            // The row is given layout params before any parent is attached, with
                            // the parent's width as its width.
                            setLayoutParams(new ConstraintLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                            // Gone, the subtitle takes no space until text is
                            // bound to it.
                            textView.setVisibility(View.GONE);
                            return;
                        }
                    }
                }
            }
        }
        // throwJavaNpe always throws, so the throw null after it never runs.
        Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(getResources().getResourceName(i)));
        throw null;
    }

    public final View getBackgroundView() {
        return this.backgroundView;
    }

    public final TextView getTextViewSubtitle() {
        return this.subtitleView;
    }

    public final TextView getTextViewTitle() {
        return this.titleView;
    }

    public final void setRowEnabled(boolean enabled) {
        setEnabled(enabled);
        // The color follows isEnabled read back after setEnabled: enabled uses the primary color,
        // disabled the dedicated disabled-text color.
        boolean isEnabled = isEnabled();
        TextView textView = this.titleView;
        if (isEnabled) {
            // Only the title color changes; the subtitle keeps its own color.
            textView.setTextColor(getContext().getColor(R.color.primary));
        } else {
            textView.setTextColor(getContext().getColor(R.color.simple_row_disabled_text_color));
        }
    }

    public final void setStatusCategories(StatusCategories statusCategories) {
    }

    public final void setSubtitleText(String text) {
        TextViewBinder.bind(this.subtitleView, text);
    }

    public final void setTitleText(String text) {
        TextViewBinder.bind(this.titleView, text);
    }

    public void setTruncated(boolean truncated) {
        // true limits the title to one line; false lets it wrap over several lines.
        this.titleView.setSingleLine(truncated);
    }
}
