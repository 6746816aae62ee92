/*
 * Builds a card header row from an inflated layout that holds a title and an accessory text, with
 * the accessory doubling as a clickable view-all link. The constructor looks up both text views
 * and fails fast if either is absent. It then hands focus changes on the accessory to a
 * CardFocusListener that is told whether night mode is on. Callers set text through
 * setTitleAndAccessoryText and toggle the link with setViewAllEnabled, and both decide the
 * accessory's visibility.
 */
package com.amazon.aws.console.mobile.views;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import app.ui3.CardFocusListener;

public final class CardHeaderView extends RelativeLayout {
    public static final int $stable = 0;
    public final TextView titleView;
    public final TextView accessoryView;
    public final Pair focusedColors;
    public final Pair unfocusedColors;

    public CardHeaderView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        boolean nightMode = false;
        LayoutInflater.from(getContext()).inflate(2131558433, this);
        // Tracks which lookup is pending so the thrown message names the ID that was not found; it
        // is reassigned before the second lookup.
        int missingId = 2131362642;
        TextView textView = (TextView) ViewBindings.findChildViewById(this, 2131362642);
        if (textView != null) {
            missingId = 2131362680;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(this, 2131362680);
            if (textView2 != null) {
                this.titleView = textView2;
                this.accessoryView = textView;
                this.focusedColors = new Pair(2131099698, 2131100732);
                this.unfocusedColors = new Pair(0, 2131099729);
                setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
                // Night mode check on the current configuration
                if ((getContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                    nightMode = true;
                }
                accessoryView.setOnFocusChangeListener(new CardFocusListener(nightMode, this));
                return;
            }
        }
        Intrinsics.throwJavaNpe("Missing required view with ID: " + getResources().getResourceName(missingId));
        // Unreachable because throwJavaNpe always throws, but Java needs it so the constructor
        // cannot appear to finish with the final fields unassigned.
        throw null;
    }

    private final void setAccessoryText(String text) {
        // Null or empty text hides the accessory with GONE, so it takes no space.
        if (text == null || text.length() == 0) {
            this.accessoryView.setVisibility(View.GONE);
            return;
        }
        this.accessoryView.setVisibility(View.VISIBLE);
        this.accessoryView.setText(text);
    }

    public final void setTitleAndAccessoryText(String title, String accessoryText) {
        this.titleView.setText(title);
        setAccessoryText(accessoryText);
        // setAccessibilityHeading exists only from API 28, so older devices skip marking the title
        // as a heading.
        if (Build.VERSION.SDK_INT >= 28) {
            this.titleView.setAccessibilityHeading(true);
        }
    }

    public final TextView getTextViewAccessory() {
        return this.accessoryView;
    }

    public final TextView getTextViewTitle() {
        return this.titleView;
    }

    public final void setViewAllClickListener(View.OnClickListener onClickListener) {
        this.accessoryView.setOnClickListener(onClickListener);
    }

    public final void setViewAllEnabled(boolean enabled) {
        // GONE when disabled, so the row reflows without the link.
        this.accessoryView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }
}
