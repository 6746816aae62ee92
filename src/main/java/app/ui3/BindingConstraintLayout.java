/*
 * Base ConstraintLayout that inflates a ComposeViewBinding with itself as parent during
 * construction, so every subclass has the binding ready before its own constructor body runs.
 */
package app.ui3;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ComposeViewBinding;

public abstract class BindingConstraintLayout extends ConstraintLayout {
	public final ComposeViewBinding binding;

	public BindingConstraintLayout(Context context) {
		super(context, null, 0);
		LayoutInflater from = LayoutInflater.from(getContext());
		this.binding = ComposeViewBinding.inflate(from, this);
	}

	public final ComposeViewBinding getBinding() {
		return this.binding;
	}
}
