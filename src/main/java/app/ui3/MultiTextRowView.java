/*
 * Row view that inflates ae_multi_text_row into itself, verifies each view the layout needs, and
 * keeps four text views in a FragmentViewBinding together with the row. After binding, it calls
 * FragmentViewBinding.bindGuidelines on the row and sets parent-width, content-height layout
 * params. A view that cannot be found raises a NullPointerException naming it. The four setters
 * each bind a string to one binding slot through TextViewBinder.
 */
package app.ui3;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.amazon.aws.console.mobile.R;

import app.binding.FragmentViewBinding;

import app.util.TextViewBinder;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;


public abstract class MultiTextRowView extends ConstraintLayout {
    public final FragmentViewBinding binding;

    public MultiTextRowView(Context context) {
        super(context, null, 0);
        LayoutInflater.from(getContext()).inflate(R.layout.ae_multi_text_row, this);
        // i tracks the ID under test, so the failure message names the first view whose lookup
        // returned null. For example, without text_view_content the message is "Missing required
        // view with ID: " followed by that view's resource name.
        int i = R.id.background_view;
        if (ViewBindings.findChildViewById(this, R.id.background_view) != null) {
            i = R.id.text_view_action;
            TextView textView = (TextView) ViewBindings.findChildViewById(this, R.id.text_view_action);
            if (textView != null) {
                i = R.id.text_view_content;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(this, R.id.text_view_content);
                if (textView2 != null) {
                    i = R.id.text_view_content_container;
                    // The two LinearLayout containers are checked for presence only and not
                    // stored.
                    if (((LinearLayout) ViewBindings.findChildViewById(this, R.id.text_view_content_container)) != null) {
                        i = R.id.text_view_title1;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(this, R.id.text_view_title1);
                        if (textView3 != null) {
                            i = R.id.text_view_title2;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(this, R.id.text_view_title2);
                            if (textView4 != null) {
                                i = R.id.text_view_title_container;
                                if (((LinearLayout) ViewBindings.findChildViewById(this, R.id.text_view_title_container)) != null) {
                                    this.binding = new FragmentViewBinding(this, textView, textView2, textView3, textView4);
                                    FragmentViewBinding.bindGuidelines(this);
                                    setLayoutParams(new ConstraintLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // throwJavaNpe always throws, so the throw null after it never runs.
        Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(getResources().getResourceName(i)));
        throw null;
    }

    public final void setSubtitle(String text) {
        TextViewBinder.bind((TextView) this.binding.rootView, text);
    }

    public final void setSubtitle2(String text) {
        // firstView holds the content text view.
        TextViewBinder.bind((TextView) this.binding.firstView, text);
    }

    public final void setTitle2Text(String text) {
        TextViewBinder.bind((TextView) this.binding.thirdView, text);
    }

    public final void setTitleText(String text) {
        TextViewBinder.bind((TextView) this.binding.secondView, text);
    }
}
