/*
 * View binding for a FrameLayout-rooted layout that keeps only the root and its progress
 * indicator. inflate creates the view from R.layout.fragment_container, while bind checks a view
 * that already exists. Both look up required children in a fixed order and throw a
 * NullPointerException naming the first id not found.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amazon.aws.console.mobile.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentContainerBinding implements androidx.viewbinding.ViewBinding {
    public final FrameLayout root;
    public final CircularProgressIndicator progressIndicator;

    public FragmentContainerBinding(FrameLayout frameLayout, CircularProgressIndicator circularProgressIndicator) {
        this.root = frameLayout;
        this.progressIndicator = circularProgressIndicator;
    }

    @Override
    public FrameLayout getRoot() {
        return this.root;
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add getRoot() to a
     * container. The stored root is the inflated view cast to FrameLayout, not the
     * fragment_container child that was found.
     */
    public static FragmentContainerBinding inflate(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.fragment_container, null, false);
        int i = R.id.fragment_container;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, i);
        if (frameLayout != null) {
            i = R.id.progressBarLoading;
            CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(inflate, i);
            if (circularProgressIndicator != null) {
                return new FragmentContainerBinding((FrameLayout) inflate, circularProgressIndicator);
            }
        }
        // i holds the last id looked up, so the message names the missing view. throwJavaNpe
        // throws, so the return null is never reached.
        Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        return null;
    }

    /**
     * Requires four children, checked in order. The RecyclerView, the TextView and the fourth view
     * are only checked for presence. The view itself must be a FrameLayout, or the cast throws
     * ClassCastException.
     */
    public static FragmentContainerBinding bind(View view) {
        int i = 2131362462;
        CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(view, 2131362462);
        if (circularProgressIndicator != null) {
            i = 2131362477;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131362477);
            if (recyclerView != null) {
                i = 2131362660;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362660);
                if (textView != null) {
                    i = 2131362731;
                    if (ViewBindings.findChildViewById(view, 2131362731) != null) {
                        return new FragmentContainerBinding((FrameLayout) view, circularProgressIndicator);
                    }
                }
            }
        }
        Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }
}
