package app.ui3;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.binding.ComposeViewBinding;

/**
 * Base of app.epoxy.TableView: a frame that inflates its compose binding into itself, so the
 * model's bind sets the Compose content on binding.composeView.
 */
public abstract class BindingFrameLayoutAlt extends FrameLayout {
    public final ComposeViewBinding binding;

    public BindingFrameLayoutAlt(Context context) {
        super(context, null, 0);
        this.binding = ComposeViewBinding.inflate(LayoutInflater.from(getContext()), this);
    }

    public final ComposeViewBinding getBinding() {
        return this.binding;
    }
}
