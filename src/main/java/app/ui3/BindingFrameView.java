/*
 * Abstract frame layout whose constructor inflates a ComposeViewBinding with itself as parent and
 * keeps it in a final field for subclasses.
 */
package app.ui3;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.binding.ComposeViewBinding;

public abstract class BindingFrameView extends FrameLayout {
    public final ComposeViewBinding binding;

    public BindingFrameView(Context context) {
        super(context, null, 0);
        this.binding = ComposeViewBinding.inflate(LayoutInflater.from(getContext()), this);
    }

    public final ComposeViewBinding getBinding() {
        return this.binding;
    }
}
