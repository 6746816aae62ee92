/*
 * Abstract FrameLayout base whose constructor inflates a ComposeViewBinding into itself, so
 * subclasses have the binding ready once constructed; rowComponent stays null until
 * setRowComponent is called and is only stored here, not rendered.
 */
package app.ui3;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.binding.ComposeViewBinding;

import com.amazon.aws.console.mobile.miroza_aws.components.RowComponent;

public abstract class RowComponentView extends FrameLayout {

    public final ComposeViewBinding binding;
    public RowComponent rowComponent;

    public RowComponentView(Context context) {
        super(context, null, 0);
        binding = ComposeViewBinding.inflate(LayoutInflater.from(getContext()), this);
    }

    public final ComposeViewBinding getBinding() {
        return binding;
    }

    public final RowComponent getRowComponent() {
        return rowComponent;
    }

    public final void setRowComponent(RowComponent rowComponent) {
        this.rowComponent = rowComponent;
    }
}
