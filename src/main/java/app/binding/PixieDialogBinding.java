package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amazon.aws.console.mobile.R;

/**
 * View binding of pixie_dialog.xml (PixieDialogFragment): the dialog's CoordinatorLayout root and
 * its title.
 */
public final class PixieDialogBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final TextView title;

    public PixieDialogBinding(CoordinatorLayout root, TextView title) {
        this.root = root;
        this.title = title;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    public static PixieDialogBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.pixie_dialog, null, false);
        TextView title = ViewBindings.findChildViewById(view, R.id.title);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.title));
        }
        return new PixieDialogBinding((CoordinatorLayout) view, title);
    }
}
