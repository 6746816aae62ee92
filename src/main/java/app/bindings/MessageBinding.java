/*
 * Binds two small layouts, an empty-state message and a rate-us prompt, into one holder with a
 * ConstraintLayout root and two TextViews. Each factory inflates without a parent, confirms its
 * required children in order, and throws a NullPointerException naming the first id it cannot
 * find; getRoot returns the root as a plain View.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.amazon.aws.console.mobile.R;

import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MessageBinding implements ViewBinding
{
    /**
     * From inflate this is empty_description; from inflateRateUs it holds negative_button instead.
     */
    public final TextView descriptionView;
    public final ConstraintLayout root;
    /**
     * From inflate this is empty_title; from inflateRateUs it holds positive_button.
     */
    public final TextView titleView;
    
    public MessageBinding(final ConstraintLayout root, final TextView descriptionView, final TextView titleView) {
        this.root = root;
        this.descriptionView = descriptionView;
        this.titleView = titleView;
    }
    
    @Override
    public final View getRoot() {
        return root;
    }

    public static MessageBinding inflate(final LayoutInflater layoutInflater) {
        final View inflate = layoutInflater.inflate(R.layout.fragment_empty_message, null, false);
        // The variable tracks the id currently sought so the error can report it; the root is cast
        // only after empty_description is found, and a top view that is not a ConstraintLayout
        // throws ClassCastException.
        int empty_description = R.id.empty_description;
        final TextView textView = ViewBindings.findChildViewById(inflate, empty_description);
        if (textView != null) {
            final ConstraintLayout constraintLayout = (ConstraintLayout)inflate;
            empty_description = R.id.empty_title;
            final TextView textView2 = ViewBindings.findChildViewById(inflate, empty_description);
            if (textView2 != null) {
                return new MessageBinding(constraintLayout, textView, textView2);
            }
        }
        Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(inflate.getResources().getResourceName(empty_description)));
        return null;
    }
    
    public static MessageBinding inflateRateUs(final LayoutInflater layoutInflater) {
        final View inflate = layoutInflater.inflate(R.layout.fragment_in_app_review_rate_us, null, false);
        // buttonContainer, both dividers, image and title must exist but are only checked, not
        // stored; just the two buttons reach the binding.
        int buttonContainer = R.id.buttonContainer;
        if (ViewBindings.findChildViewById(inflate, buttonContainer) != null) {
            buttonContainer = R.id.dividerBottom;
            if (ViewBindings.findChildViewById(inflate, buttonContainer) != null) {
                buttonContainer = R.id.dividerTop;
                if (ViewBindings.findChildViewById(inflate, buttonContainer) != null) {
                    buttonContainer = R.id.image;
                    if (ViewBindings.findChildViewById(inflate, buttonContainer) != null) {
                        buttonContainer = R.id.negative_button;
                        final TextView textView = ViewBindings.findChildViewById(inflate, buttonContainer);
                        if (textView != null) {
                            buttonContainer = R.id.positive_button;
                            final TextView textView2 = ViewBindings.findChildViewById(inflate, buttonContainer);
                            if (textView2 != null) {
                                buttonContainer = R.id.title;
                                if (ViewBindings.findChildViewById(inflate, buttonContainer) != null) {
                                    // The negative button lands in descriptionView and the
                                    // positive one in titleView because of this argument order.
                                    return new MessageBinding((ConstraintLayout)inflate, textView, textView2);
                                }
                            }
                        }
                    }
                }
            }
        }
        Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(inflate.getResources().getResourceName(buttonContainer)));
        return null;
    }
}
