package binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amazon.aws.console.mobile.R;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of fragment_prosecuted_update, the required-update screen: its root and the
 * button that starts the update.
 */
public final class ProsecutedUpdateBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton editTextContact;

    public ProsecutedUpdateBinding(ConstraintLayout rootView, MaterialButton editTextContact) {
        this.rootView = rootView;
        this.editTextContact = editTextContact;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ProsecutedUpdateBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.fragment_prosecuted_update, null, false);
        MaterialButton button = ViewBindings.findChildViewById(root, R.id.update_button);
        if (button == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.update_button)));
        }
        return new ProsecutedUpdateBinding((ConstraintLayout) root, button);
    }
}
