package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amazon.aws.console.mobile.R;

/**
 * View binding of fragment_in_app_review_feedback, the dialog shown when the rating prompt is
 * declined: its root, the dismiss choice (textView) and the provide-feedback button (button).
 */
public final class FragmentInAppReviewFeedbackBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView textView;
    public final Button button;

    public FragmentInAppReviewFeedbackBinding(ConstraintLayout root, TextView textView, Button button) {
        this.root = root;
        this.textView = textView;
        this.button = button;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static FragmentInAppReviewFeedbackBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.fragment_in_app_review_feedback, null, false);
        int id = R.id.textView;
        TextView textView = ViewBindings.findChildViewById(root, id);
        if (textView != null) {
            id = R.id.button;
            Button button = ViewBindings.findChildViewById(root, id);
            if (button != null) {
                return new FragmentInAppReviewFeedbackBinding((ConstraintLayout) root, textView, button);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
