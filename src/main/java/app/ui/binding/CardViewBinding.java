/*
 * Binds a card layout's child views to typed fields after checking that each required child
 * exists. bind looks up eight ids in a fixed order and builds the binding only when all of them
 * are found. The first missing id aborts the bind with an error that names it. getRoot returns the
 * view passed to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBinding;

public final class CardViewBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView valueText;
    public final ImageView warningIndicator;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final TextView labelText;

    public CardViewBinding(ConstraintLayout rootView, TextView valueText, ImageView warningIndicator,
            MaterialButton primaryButton, MaterialButton secondaryButton, TextView labelText) {
        this.rootView = rootView;
        this.valueText = valueText;
        this.warningIndicator = warningIndicator;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.labelText = labelText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static CardViewBinding bind(View view) {
        // i always holds the id currently being looked up, so the failure message names the first
        // child that was not found.
        int i = 2131362021;
        // This LinearLayout must exist for binding to succeed, but it is not kept in a field.
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362021);
        if (linearLayout != null) {
            i = 2131362110;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362110);
            if (textView != null) {
                i = 2131362126;
                // These two children are checked for presence only; they are neither cast nor
                // stored.
                if (ViewBindings.findChildViewById(view, 2131362126) != null) {
                    i = 2131362127;
                    if (ViewBindings.findChildViewById(view, 2131362127) != null) {
                        i = 2131362266;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362266);
                        if (imageView != null) {
                            i = 2131362394;
                            MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, 2131362394);
                            if (materialButton != null) {
                                i = 2131362456;
                                MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(view, 2131362456);
                                if (materialButton2 != null) {
                                    i = 2131362695;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131362695);
                                    if (textView2 != null) {
                                        // The root cast throws ClassCastException if view is not a
                                        // ConstraintLayout.
                                        return new CardViewBinding((ConstraintLayout) view, textView, imageView,
                                                materialButton, materialButton2, textView2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // throwJavaNpe throws a NullPointerException, so the return below is not reached.
        Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }
}
