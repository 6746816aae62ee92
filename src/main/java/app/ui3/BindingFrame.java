/*
 * Abstract FrameLayout that, when constructed, inflates a ComposeViewBinding with itself passed as
 * the parent. It uses a LayoutInflater taken from its own context and exposes the binding as a
 * final field and through a getter.
 */
package app.ui3;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.binding.ComposeViewBinding;

public abstract class BindingFrame extends FrameLayout {
    public final ComposeViewBinding binding;

    public BindingFrame(Context context) {
        super(context, null, 0);
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        this.binding = ComposeViewBinding.inflate(layoutInflater, this);
    }

    public final ComposeViewBinding getBinding() {
        return this.binding;
    }
}
