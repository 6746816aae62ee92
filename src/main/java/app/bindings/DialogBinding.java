/*
 * Binds either of two layouts, an information dialog and an HTML dialog, into one class that keeps
 * a root container plus five child views typed only as View. Each static factory inflates its
 * layout without a parent, checks its required children in a fixed order, and fails on the first
 * absent id with a NullPointerException naming it. The same field then means different views
 * depending on which factory ran, so callers must know the source to cast fields back to concrete
 * types.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.amazon.aws.console.mobile.R;
import com.amazon.aws.console.mobile.webview.ACMAWebView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogBinding implements ViewBinding
{
    /**
     * Either a CoordinatorLayout from inflateInformation or a ConstraintLayout from inflateHtml;
     * getRoot returns it unchanged.
     */
    public final ViewGroup root;
    /**
     * From inflateInformation, firstView is the ImageView illustration and fifthView is
     * learnMoreLink2; from inflateHtml, firstView is the close Button and fifthView is the
     * ACMAWebView.
     */
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    public final View fourthView;
    public final View fifthView;
    
    public DialogBinding(final ViewGroup root, final View firstView, final View secondView, final View thirdView, final View fourthView, final View fifthView) {
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
    }

    @Override
    public ViewGroup getRoot() {
        return this.root;
    }
    
    /**
     * Requires dialog_information's top view to be a CoordinatorLayout, since the final cast would
     * otherwise throw ClassCastException.
     */
    public static DialogBinding inflateInformation(final LayoutInflater layoutInflater) {
        final View inflate = layoutInflater.inflate(R.layout.dialog_information, null, false);
        // This variable holds the id being looked up at each step, so the failure message names
        // the first id that was not found.
        int illustration = R.id.illustration;
        final ImageView imageView = ViewBindings.findChildViewById(inflate, illustration);
        if (imageView != null) {
            illustration = R.id.illustrationCaptionPt1;
            final TextView textView = ViewBindings.findChildViewById(inflate, illustration);
            if (textView != null) {
                illustration = R.id.illustrationCaptionPt2;
                final TextView textView2 = ViewBindings.findChildViewById(inflate, illustration);
                if (textView2 != null) {
                    illustration = R.id.information;
                    // The information view must exist but is not kept in the binding.
                    if (ViewBindings.findChildViewById(inflate, illustration) != null) {
                        illustration = R.id.learnMoreLink1;
                        final TextView textView3 = ViewBindings.findChildViewById(inflate, illustration);
                        if (textView3 != null) {
                            illustration = R.id.learnMoreLink2;
                            final TextView textView4 = ViewBindings.findChildViewById(inflate, illustration);
                            if (textView4 != null) {
                                return new DialogBinding((CoordinatorLayout)inflate, imageView, textView, textView2, textView3, textView4);
                            }
                        }
                    }
                }
            }
        }
        Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(inflate.getResources().getResourceName(illustration)));
        return null;
    }
    
    /**
     * Requires fragment_dialog_html's top view to be a ConstraintLayout; the five slots fill in
     * the order closeButton, progress indicator, toolbar, viewMargin, web view.
     */
    public static DialogBinding inflateHtml(final LayoutInflater layoutInflater) {
        final View inflate = layoutInflater.inflate(R.layout.fragment_dialog_html, null, false);
        int barrier = R.id.barrier;
        // barrier is only checked for presence and is not stored.
        if (ViewBindings.findChildViewById(inflate, barrier) != null) {
            barrier = R.id.closeButton;
            final Button button = ViewBindings.findChildViewById(inflate, barrier);
            if (button != null) {
                barrier = R.id.progressBarLoading;
                final CircularProgressIndicator circularProgressIndicator = ViewBindings.findChildViewById(inflate, barrier);
                if (circularProgressIndicator != null) {
                    barrier = R.id.toolbar;
                    final Toolbar toolbar2 = ViewBindings.findChildViewById(inflate, barrier);
                    if (toolbar2 != null) {
                        barrier = R.id.viewMargin;
                        final View view = ViewBindings.findChildViewById(inflate, barrier);
                        if (view != null) {
                            barrier = R.id.webView;
                            final ACMAWebView acmaWebView = ViewBindings.findChildViewById(inflate, barrier);
                            if (acmaWebView != null) {
                                return new DialogBinding((ConstraintLayout)inflate, button, circularProgressIndicator, toolbar2, view, acmaWebView);
                            }
                        }
                    }
                }
            }
        }
        Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(inflate.getResources().getResourceName(barrier)));
        return null;
    }
}
