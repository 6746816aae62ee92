/*
 * FrameLayout host that inflates a ComposeViewBinding into itself and lets callers show a
 * CardIconComponent in its ComposeView. Each call to setCardIconComponent replaces the view's
 * content with the themed, boxed card chain that CardContentLambda builds from kind 0.
 */
package app.ui3;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;

import app.binding.ComposeViewBinding;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import com.amazon.aws.console.mobile.miroza_aws.components.CardIconComponent;

public abstract class CardIconHostView extends FrameLayout {
	public final ComposeViewBinding binding;

	public CardIconHostView(Context context) {
		super(context, null, 0);
		LayoutInflater from = LayoutInflater.from(getContext());
		this.binding = ComposeViewBinding.inflate(from, this);
	}

	public final ComposeViewBinding getBinding() {
		return this.binding;
	}

	public final void setCardIconComponent(CardIconComponent component) {
		// A null component throws NullPointerException here, before any content is replaced.
		component.getClass();
		ComposeView composeView = this.binding.composeView;
		composeView.setContent((kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(1799610755, true, new CardContentLambda(component, 0)));
	}
}
