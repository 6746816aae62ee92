/*
 * Abstract ConstraintLayout that, when constructed, inflates its layout, looks up three child
 * views by ID and wraps the two text views in a StatisticRowBinding. If any lookup fails,
 * construction throws with a message naming the missing resource. setTitleText and setSubtitle
 * push strings into the first and second text views through TextViewBinder.
 */
package app.ui3;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.FragmentViewBinding;
import app.binding.StatisticRowBinding;
import app.util.TextViewBinder;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

public abstract class TitleSubtitleLayout extends ConstraintLayout {
    public final StatisticRowBinding binding;

    public TitleSubtitleLayout(Context context) {
        super(context, null, 0);
        LayoutInflater.from(getContext()).inflate(2131558439, this);
        // missingId is advanced before each lookup, so the failure message names the first view
        // that was not found.
        int missingId = 2131361993;
        // the first view is only required to be present
        if (ViewBindings.findChildViewById(this, 2131361993) != null) {
            missingId = 2131362292;
            TextView textView1 = (TextView) ViewBindings.findChildViewById(this, 2131362292);
            if (textView1 != null) {
                missingId = 2131362487;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(this, 2131362487);
                if (textView2 != null) {
                    this.binding = new StatisticRowBinding(this, textView1, textView2);
                    FragmentViewBinding.bindGuidelines(this);
                    // Layout params are set only after all three views are found and the binding
                    // is built.
                    setLayoutParams(new ConstraintLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                    return;
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the recorded ID into its
        // resource name for the message.
        Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(getResources().getResourceName(missingId)));
        throw null;
    }

    public final void setSubtitle(String text) {
        // getClass is called to throw NullPointerException on a null text before anything is
        // bound.
        text.getClass();
        TextViewBinder.bindText(this.binding.secondText, text);
    }

    public final void setTitleText(String text) {
        // Same null check as in setSubtitle, applied to the title text.
        text.getClass();
        TextViewBinder.bindText(this.binding.firstText, text);
    }
}
