/*
 * Binds a layout that hosts a Jetpack Compose view. inflate adds the layout into a required parent
 * and then finds the ComposeView among that parent's children. It wraps the ComposeView, and
 * getRoot returns that ComposeView rather than the parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;

import com.amazon.aws.console.mobile.R;

import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ComposeViewBinding implements ViewBinding {
    public final ComposeView composeView;

    public ComposeViewBinding(ComposeView composeView) {
        this.composeView = composeView;
    }

    @Override
    public View getRoot() {
        return composeView;
    }

    /**
     * The parent must be non-null. A null parent throws with the message "parent".
     */
    public static ComposeViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent != null) {
            // With a non-null root, this two-argument inflate attaches the new views to parent,
            // which is why the lookup below searches parent and not the inflated result.
            inflater.inflate(R.layout.composite_view, parent);
            ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(parent, R.id.composeView);
            if (composeView != null) {
                return new ComposeViewBinding(composeView);
            }
            // Reached when the layout holds no view with that id; the message carries its resource
            // name.
            Intrinsics.throwJavaNpe("Missing required view with ID: "
                    .concat(parent.getResources().getResourceName(R.id.composeView)));
            return null;
        }
        Intrinsics.throwJavaNpe("parent");
        return null;
    }
}
