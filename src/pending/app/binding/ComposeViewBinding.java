package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;

import com.amazon.aws.console.mobile.R$id;
import com.amazon.aws.console.mobile.R$layout;

import errors.ErrorReporter;
import layout.LayoutBinding;
import viewutil.ViewFinder;

/**
 * Wraps the single ComposeView inflated from composite_view.
 */
public final class ComposeViewBinding implements LayoutBinding {
    public final ComposeView composeView;

    public ComposeViewBinding(ComposeView composeView) {
        this.composeView = composeView;
    }

    /**
     * A null parent is reported as "parent" and yields null, since the layout is attached to the
     * parent and the view is looked up there.
     */
    public static ComposeViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent != null) {
            inflater.inflate(R$layout.composite_view, parent);
            ComposeView composeView = (ComposeView) ViewFinder.findViewById(parent, R$id.composeView);
            if (composeView != null) {
                return new ComposeViewBinding(composeView);
            }
            ErrorReporter.report("Missing required view with ID: "
                    .concat(parent.getResources().getResourceName(R$id.composeView)));
            return null;
        }
        ErrorReporter.report("parent");
        return null;
    }
}
