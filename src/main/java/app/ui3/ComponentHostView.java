/*
 * Hosts Compose content in a view. The constructor inflates a binding holding a ComposeView, and
 * setType replaces that view's content with a CardActionContentLambda built from the given
 * DividerStyle.
 */
package app.ui3;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ComposeViewBinding;

import com.amazon.aws.console.mobile.miroza_aws.components.DividerStyle;

public abstract class ComponentHostView extends ConstraintLayout {

    public final ComposeViewBinding binding;

    public ComponentHostView(Context context) {
        super(context, null, 0);
        this.binding = ComposeViewBinding.inflate(LayoutInflater.from(getContext()), this);
    }

    public final ComposeViewBinding getBinding() {
        return binding;
    }

    public final void setType(DividerStyle style) {
        // Dereferencing style throws NullPointerException on null before any content is set.
        style.getClass();
        binding.composeView.setContent((kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(794818832, true, new CardActionContentLambda(style, 0)));
    }
}
