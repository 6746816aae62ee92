/*
 * Row view that inflates ae_icon_title_row into itself, checks that every view the layout needs is
 * present, and keeps the three text views in a StatisticViewBinding. The constructor fails with a
 * NullPointerException naming the first view it cannot find. Otherwise it fills the row to parent
 * width and clears all three texts. setIconTitleText shows a value and uses its sign to pick an up
 * or down trend drawable. When the value is not a whole number, it hides the icon texts.
 */
package app.ui3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.amazon.aws.console.mobile.R;

import app.util.TextViewBinder;

import app.viewbinding.StatisticViewBinding;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class IconTitleRowView extends ConstraintLayout {
    public final StatisticViewBinding binding;

    public IconTitleRowView(Context context) {
        super(context, null, 0);
        LayoutInflater.from(getContext()).inflate(R.layout.ae_icon_title_row, this);
        // i always holds the ID being checked, so the failure message at the end names the view
        // whose lookup came back null.
        int i = R.id.background_view;
        // The background, width container and guidelines are only checked for presence and not
        // kept.
        if (ViewBindings.findChildViewById(this, R.id.background_view) != null) {
            i = R.id.component_width;
            if (((RelativeLayout) ViewBindings.findChildViewById(this, R.id.component_width)) != null) {
                i = R.id.guideline_end;
                if (ViewBindings.findChildViewById(this, R.id.guideline_end) != null) {
                    i = R.id.guideline_start;
                    if (ViewBindings.findChildViewById(this, R.id.guideline_start) != null) {
                        i = R.id.icon_subtitle_view;
                        TextView iconSubtitleView = (TextView) ViewBindings.findChildViewById(this, R.id.icon_subtitle_view);
                        if (iconSubtitleView != null) {
                            i = R.id.icon_title_view;
                            TextView textView = (TextView) ViewBindings.findChildViewById(this, R.id.icon_title_view);
                            if (textView != null) {
                                i = R.id.text_view_title;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(this, R.id.text_view_title);
                                if (textView2 != null) {
                                    this.binding = new StatisticViewBinding(iconSubtitleView, textView, textView2);
                                    setLayoutParams(new ConstraintLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                                    // An empty string parses to no number, so setIconTitleText("")
                                    // hides the icon title and subtitle; the next call then binds
                                    // the subtitle's empty text.
                                    setTitleText("");
                                    setIconTitleText("");
                                    setIconSubtitleText("");
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // throwJavaNpe always raises a NullPointerException carrying this message, so the throw
        // below it never runs.
        Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(getResources().getResourceName(i)));
        throw null;
    }

    public final void setIconSubtitleText(String text) {
        TextViewBinder.bind(this.binding.iconSubtitleView, text);
    }

    public final void setIconTitleText(String text) {
        StatisticViewBinding statisticViewBinding = this.binding;
        TextView textView = statisticViewBinding.iconTitleView;
        // textView and textView2 both refer to the icon title view: the first gets the text, the
        // second the drawable and visibility.
        TextView textView2 = statisticViewBinding.iconTitleView;
        // The shown text has the '-' character trimmed off by trimStart before binding, while the sign is
        // read from the unchanged string.
        TextViewBinder.bind(textView, StringsKt.trimStart(text, '-'));
        // The trend icon follows the sign of the number read from the text; without one both icon views are hidden.
        Integer parse = StringsKt.toIntOrNull(StringsKt.trimEnd(text, '%'));
        // The subtitle hidden by an earlier non-number shows again when it has text.
        statisticViewBinding.iconSubtitleView.setVisibility(statisticViewBinding.iconSubtitleView.length() == 0 ? View.GONE : View.VISIBLE);
        // Worked example: "-12%" is shown as "12%", trimEnd turns it into "-12", which parses to
        // -12 and sets the trend-down drawable. "0%" clears every compound drawable. "n/a" and
        // "1.5%" parse to null and hide the icon title and subtitle, since toIntOrNull accepts
        // only whole numbers.
        if (parse == null) {
            textView2.setVisibility(View.GONE);
            statisticViewBinding.iconSubtitleView.setVisibility(View.GONE);
        } else if (parse.intValue() == 0) {
            textView2.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        } else if (parse.intValue() < 0) {
            // A nonzero value sets only the left drawable and replaces whatever compound drawables
            // the view had.
            textView2.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_trend_down, 0, 0, 0);
        } else {
            textView2.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_trend_up, 0, 0, 0);
        }
    }

    public final void setTitleText(String text) {
        TextViewBinder.bind(this.binding.titleView, text);
    }

    public void setTruncated(boolean truncated) {
    }
}
