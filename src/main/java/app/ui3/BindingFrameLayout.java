package app.ui3;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.binding.ComposeViewBinding;

/** Frame layout that inflates its view binding into itself on construction. */
public abstract class BindingFrameLayout extends FrameLayout {

    /**
     * The field initializer runs after the FrameLayout constructor returns, so getContext() is
     * already set when the binding inflates into this layout.
     */
    public final ComposeViewBinding binding = ComposeViewBinding.inflate(LayoutInflater.from(getContext()), this);

    public BindingFrameLayout(Context context) {
        super(context, null, 0);
    }

    public final ComposeViewBinding getBinding() {
        return binding;
    }
}
