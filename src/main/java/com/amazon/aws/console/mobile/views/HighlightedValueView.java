/*
 * Shows a name and a value, and colors both texts by the value's kind and by whether the value is
 * zero. updateColor is the single place the color is picked. setType and setColorOverride re-run
 * it by parsing the value text back to an int, while setValueAndColor passes the number directly.
 */
package com.amazon.aws.console.mobile.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.binding.StatisticRowBinding;
import app.logging.LogFacade;
import app.ui3.ZeroKind;

import androidx.viewbinding.ViewBindings;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

public final class HighlightedValueView extends LinearLayout {
    public static final int $stable = 0;
    /**
     * A color resource ID; when set, it wins over the type-based color in updateColor.
     */
    public Integer colorOverride;
    public ZeroKind type;
    public final StatisticRowBinding views;

    /**
     * Colors by the given number i rather than by parsing str, so callers supply both.
     */
    public static void setValueAndColor(HighlightedValueView highlightedValueView, int i, String str) {
        highlightedValueView.views.secondText.setText(str);
        highlightedValueView.updateColor(i);
    }

    private final void setTextColor(int colorRes) {
        this.views.secondText.setTextColor(getContext().getColor(colorRes));
        this.views.firstText.setTextColor(getContext().getColor(colorRes));
    }

    public final void updateColor(int value) {
        Integer num = this.colorOverride;
        if (num != null) {
            setTextColor(num.intValue());
            return;
        }
        // Without an override, ordinal 0 takes a fixed color and ordinal 1 picks by zero or
        // non-zero value. Any other kind only logs and leaves the colors unchanged.
        int ordinal = this.type.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                LogFacade.log();
                return;
            }
            int colorRes = 2131099817;
            if (value == 0) {
                colorRes = 2131099816;
            }
            setTextColor(colorRes);
            ViewParent parent = this.views.secondText.getParent();
            ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
            if (viewGroup != null) {
                // The view holds one focus listener, so each call replaces the previous one; it
                // re-applies the color for the value captured now.
                viewGroup.setOnFocusChangeListener((view, hasFocus) -> updateColor(value));
                return;
            }
            return;
        }
        setTextColor(2131099822);
    }

    public final void setColorOverride(Integer colorOverride) {
        this.colorOverride = colorOverride;
        String charSequence = this.views.secondText.getText().toString();
        // Text that is not an integer counts as 0: with "12" the value is 12, and with "n/a" or
        // empty text it is 0, which gives the zero color for ordinal 1.
        Integer parsed = StringsKt.toIntOrNull(charSequence);
        updateColor(parsed != null ? parsed.intValue() : 0);
    }

    public final void setName(String name) {
        this.views.firstText.setText(name);
    }

    public final void setType(ZeroKind entrySetView) {
        this.type = entrySetView;
        String charSequence = this.views.secondText.getText().toString();
        Integer parsed = StringsKt.toIntOrNull(charSequence);
        updateColor(parsed != null ? parsed.intValue() : 0);
    }

    public HighlightedValueView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // Starts as Undefined so updateColor has a kind before setType is called.
        this.type = ZeroKind.Undefined;
        LayoutInflater.from(getContext()).inflate(2131558498, this);
        int missingId = 2131362672;
        TextView textView = (TextView) ViewBindings.findChildViewById(this, 2131362672);
        if (textView != null) {
            missingId = 2131362682;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(this, 2131362682);
            if (textView2 != null) {
                this.views = new StatisticRowBinding(textView, textView2);
                // Vertical, so the two texts stack.
                setOrientation(VERTICAL);
                setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                return;
            }
        }
        Intrinsics.throwJavaNpe("Missing required view with ID: " + getResources().getResourceName(missingId));
        throw null;
    }
}
